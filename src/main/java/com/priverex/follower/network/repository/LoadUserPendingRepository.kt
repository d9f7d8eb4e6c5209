/*
 * Thin pass-through to LoadUserPendingDataSource: its network-state LiveData and the suspending
 * getUserPending, which, unlike the follower and following loads, takes no account id.
 */
package com.priverex.follower.network.repository

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.network.datasource.LoadUserPendingDataSource

class LoadUserPendingRepository(private val loadUserPendingDataSource: LoadUserPendingDataSource) {

    fun getNetworkState(): LiveData<NetworkState> = loadUserPendingDataSource.networkState

    suspend fun getUserPending() = loadUserPendingDataSource.getUserPending()
}
