/*
 * Thin pass-through to LoadUserFollowingDataSource. It exposes that source's network-state
 * LiveData and forwards getUserFollowing unchanged, so both go through the one injected instance.
 */
package com.priverex.follower.network.repository

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.network.datasource.LoadUserFollowingDataSource

class LoadUserFollowingRepository(private val loadUserFollowingDataSource: LoadUserFollowingDataSource) {

    fun getStateNetworkLoadFollowing(): LiveData<NetworkState> = loadUserFollowingDataSource.networkState

    suspend fun getUserFollowing(userId: String) = loadUserFollowingDataSource.getUserFollowing(userId)
}
