/*
 * Passes friendship requests to LoadFriendshipDataSource. The no-argument getFriendship exposes
 * its result LiveData, and the suspending getFriendship(id) starts a load whose outcome is watched
 * there and through the network state.
 */
package com.priverex.follower.network.repository

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.model.show_many.FriendshipStatus
import com.priverex.follower.network.datasource.LoadFriendshipDataSource

class LoadFriendshipRepository(private val loadFriendshipDataSource: LoadFriendshipDataSource) {

    fun getFriendship(): LiveData<FriendshipStatus> = loadFriendshipDataSource.friendship

    fun getStateNetworkFriendship(): LiveData<NetworkState> = loadFriendshipDataSource.networkState

    suspend fun getFriendship(id: Long) = loadFriendshipDataSource.getFriendship(id)
}
