/*
 * Thin pass-through to LoadUserFollowerDataSource. Callers observe the network state and call the
 * suspending getUserFollower, which fills the shared follower list instead of returning it.
 */
package com.priverex.follower.network.repository

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.network.datasource.LoadUserFollowerDataSource

class LoadUserFollowerRepository(private val loadUserFollowerDataSource: LoadUserFollowerDataSource) {

    fun getStateNetworkLoadFollower(): LiveData<NetworkState> = loadUserFollowerDataSource.networkState

    suspend fun getUserFollower(id: String) = loadUserFollowerDataSource.getUserFollower(id)
}
