/*
 * Fetches one friendship status and reports it through two SingleLiveEvent holders, which are
 * exposed read-only as LiveData. getFriendship only posts values, so it can run in any coroutine
 * context. Observers read friendship for the status and networkState for the progress of the
 * request.
 */
package com.priverex.follower.network.datasource

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.model.show_many.FriendshipStatus
import com.priverex.follower.network.retrofit.APIInterface
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent

/**
 * The signed-in user's friendship with one account (following, requested, ...), for the user
 * detail dialog.
 */
class LoadFriendshipDataSource(private val apiService: APIInterface) {

    /**
     * Lazy, so each event object is created the first time either it or its public view is
     * touched.
     */
    private val friendshipEvent by lazy { SingleLiveEvent<FriendshipStatus>() }
    val friendship: LiveData<FriendshipStatus> by lazy { friendshipEvent }

    private val networkStateEvent by lazy { SingleLiveEvent<NetworkState>() }
    val networkState: LiveData<NetworkState> by lazy { networkStateEvent }

    /**
     * Posts "loading", then the status and "loaded", or "failed" with the error text.
     */
    suspend fun getFriendship(id: Long) {
        networkStateEvent.postValue(NetworkState("loading", null))
        try {
            val response = apiService.getFriendShipDemo(id.toString())
            val body = response.body()
            // friendship_statuses is keyed by the id as a string.
            val status = if (response.isSuccessful && body != null && body.status == "ok")
                body.friendship_statuses[id.toString()] else null
            // A missing key, a status other than "ok", an empty body and an HTTP error all end in
            // the failed branch. response.message() is the HTTP reason phrase, and it may be
            // empty.
            if (status != null) {
                friendshipEvent.postValue(status)
                networkStateEvent.postValue(NetworkState("loaded", null))
            } else {
                networkStateEvent.postValue(NetworkState("failed", response.message()))
            }
        } catch (e: Exception) {
            // Network and parsing errors land here. A null message becomes an empty string, so the
            // failed state always carries text.
            networkStateEvent.postValue(NetworkState("failed", e.message ?: ""))
        }
    }
}
