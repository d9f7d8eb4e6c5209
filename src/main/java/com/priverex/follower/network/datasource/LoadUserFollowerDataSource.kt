/*
 * Fetches every page of an account's followers, appends each user to
 * MainActivityViewModel.listUserFollower and updates percentProcess, while networkState reports
 * progress. The loop follows next_max_id from page to page. Each user's followedByViewer is
 * checked against the current listUserFollowing, so that list must be filled first. Both lists are
 * shared state on MainActivityViewModel, not owned here.
 */
package com.priverex.follower.network.datasource

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.network.retrofit.APIInterface
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The followers twin of LoadUserFollowingDataSource: pages through the followers of an account
 * into the shared MainActivityViewModel.listUserFollower.
 */
class LoadUserFollowerDataSource(private val apiService: APIInterface) {

    /**
     * Written with postValue from the thread running the loop. LiveData delivers only the latest
     * value when several posts land before the main thread runs, so a fast page can skip its
     * "loading".
     */
    private val listenNetworkState: SingleLiveEvent<NetworkState> by lazy {
        SingleLiveEvent<NetworkState>()
    }
    val networkState: LiveData<NetworkState> by lazy {
        listenNetworkState
    }

    /**
     * Posts "loading" for each page and a single "loaded" once the last page is in (MainActivity
     * counts that "loaded" towards the end of the sync), or "failed" with the error text. Runs
     * after the following list is complete, so followedByViewer says whether it holds the user.
     */
    suspend fun getUserFollower(id: String) {
        if (id.isEmpty()) {
            listenNetworkState.postValue(NetworkState("failed", "ID Empty"))
            return
        }
        try {
            var maxId = ""
            do {
                listenNetworkState.postValue(NetworkState("loading", null))
                // The first request carries the empty maxId the loop starts with.
                val response = withContext(Dispatchers.IO) { apiService.getUserFollower(id, maxId) }
                val body = response.body()
                // One bad page stops the loop, and users added from earlier pages stay in the
                // list.
                if (!response.isSuccessful || body == null || body.status != "ok" || body.users == null) {
                    listenNetworkState.postValue(NetworkState("failed", "User follower not found"))
                    return
                }
                // Rebuilt each page as a set of ids, so each user's membership test is constant
                // time.
                val followingIds = MainActivityViewModel.listUserFollowing.mapNotNull { it.id }.toSet()
                MainActivityViewModel.listUserFollower.addAll(body.users.map {
                    Follower(
                        null, it.pk, it.username, it.full_name, it.profile_pic_url,
                        followedByViewer = it.pk in followingIds, requestedByViewer = false, isLoad = false
                    )
                })
                // Both lists count toward one figure: 150 followers plus 50 following out of a
                // totalUser of 400 gives 50.
                MainActivityViewModel.percentProcess = (MainActivityViewModel.listUserFollower.size.toFloat() + MainActivityViewModel.listUserFollowing.size) / MainActivityViewModel.totalUser * 100
                // A null or empty next_max_id marks the last page.
                maxId = body.next_max_id ?: ""
            } while (maxId.isNotEmpty())
            listenNetworkState.postValue(NetworkState("loaded", null))
        } catch (e: Exception) {
            listenNetworkState.postValue(NetworkState("failed", e.message ?: ""))
        }
    }
}
