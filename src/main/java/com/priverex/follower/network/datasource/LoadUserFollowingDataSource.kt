/*
 * Fetches the viewer's following list page by page through the API service and reports progress as
 * NetworkState values on a LiveData. getUserFollowing posts "loading", then runs
 * executeUserFollowing, which calls itself for each retry and each next page. Each good page is
 * appended to MainActivityViewModel's shared list, then "loaded" is posted. The retry counter
 * countError is kept per instance across pages and is reset on every success or give-up.
 */
package com.priverex.follower.network.datasource

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.model.Following
import com.priverex.follower.network.retrofit.APIInterface
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadUserFollowingDataSource(private val apiService: APIInterface) {

    private var countError = 0

    /**
     * A SingleLiveEvent holds the posted states, and networkState exposes the same object to
     * observers typed as LiveData.
     */
    private val listenNetworkState: SingleLiveEvent<NetworkState> by lazy {
        SingleLiveEvent<NetworkState>()
    }
    val networkState: LiveData<NetworkState> by lazy {
        listenNetworkState
    }

    suspend fun getUserFollowing(id: String, maxId: String = "0") {
        if (id.isEmpty()) {
            // An empty id posts "failed" without making any request.
            listenNetworkState.postValue(NetworkState("failed", "ID Empty"))
        } else {
            try {
                listenNetworkState.postValue(NetworkState("loading", null))
                // Starts from the first page; true means the chain reached the last page, false
                // means the retries for some page ran out.
                if (executeUserFollowing(null)) {
                    listenNetworkState.postValue(NetworkState("load_all", null))
                } else {
                    listenNetworkState.postValue(NetworkState("failed", "User following not found"))
                }
            } catch (e: Exception) {
                listenNetworkState.postValue(NetworkState("failed", e.message ?: ""))
            }
        }
    }

    /**
     * Runs on the IO dispatcher, and each retry or next page nests another call.
     */
    suspend fun executeUserFollowing(maxId: String?): Boolean = withContext(Dispatchers.IO) {
        val response = if (maxId != null) {
            apiService.getUserFollowing(CommonUtils.subId(ManageDataLocal.cookie), max_id = maxId)
        } else {
            apiService.getUserFollowing(CommonUtils.subId(ManageDataLocal.cookie))
        }
        val body = response.body()
        return@withContext if (!response.isSuccessful || body == null || body.status != "ok" || body.users == null) {
            // Retry the same page up to three times before giving up
            if (countError > 2) {
                // With countError at 0, 1 and 2 the page is requested again, so a failing page is
                // requested four times in total.
                countError = 0
                false
            } else {
                countError++
                executeUserFollowing(maxId)
            }
        } else {
            countError = 0
            val list = body.users.map {
                Following(
                    null,it.pk,it.username,it.fullName,it.profilePicUrl,
                    followedByViewer = true,requestedByViewer = false,isLoad = false
                )
            }
            MainActivityViewModel.listUserFollowing.addAll(list)
            // Example: 50 followers plus 150 following with totalUser 400 gives 50.
            MainActivityViewModel.percentProcess = (MainActivityViewModel.listUserFollower.size.toFloat() + MainActivityViewModel.listUserFollowing.size) / MainActivityViewModel.totalUser * 100
            listenNetworkState.postValue(NetworkState("loaded", null))
            // A null next_max_id marks the last page and ends the chain with true.
            if (body.next_max_id == null) {
                true
            } else {
                // Random pause between pages
                val timeSleep = (3000L..6000L).random()
                delay(timeSleep)
                executeUserFollowing(body.next_max_id)
            }
        }
    }
}
