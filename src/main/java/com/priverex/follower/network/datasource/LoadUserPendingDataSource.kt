/*
 * Loads every page of pending follow requests and appends each user, as a Pending, to the shared
 * MainActivityViewModel.listFollowerPending, posting NetworkState as it goes. Each page calls
 * getUserPending again with nextMaxId, so "loading" is posted once per page and "loaded" only
 * after the last page. The list is not cleared here, so users from earlier calls stay in it.
 */
package com.priverex.follower.network.datasource

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.NetworkState
import com.priverex.follower.model.Pending
import com.priverex.follower.network.retrofit.APIInterface
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent

class LoadUserPendingDataSource(
    private val apiInterface: APIInterface,
) {

    private val listenNetworkStateEvent by lazy { SingleLiveEvent<NetworkState>() }
    val networkState: LiveData<NetworkState> by lazy { listenNetworkStateEvent }

    /**
     * The default "" requests the first page, and later pages pass the previous nextMaxId.
     */
    suspend fun getUserPending(pending: String = "") {
        listenNetworkStateEvent.postValue(NetworkState("loading", null))
        try {
            val response = apiInterface.getUserPending(pending)
            val responseBody = response.body()
            if (response.isSuccessful && responseBody != null && responseBody.status == "ok") {
                if (responseBody.status.trim() == "ok") {
                    responseBody.users.forEach {
                        MainActivityViewModel.listFollowerPending.add(
                            Pending(
                                null,
                                id = it.pk,
                                username = it.username,
                                fullName = it.fullName ?: "",
                                profilePicUrl = it.profilePicUrl,
                                isPrivate = it.isPrivate,
                                false,
                            )
                        )
                    }

                    // Keep loading the next page while the server returns a usable max id
                    when ((responseBody.nextMaxId ?: "") == "null" || (responseBody.nextMaxId ?: "").isEmpty()) {
                        true -> {
                            listenNetworkStateEvent.postValue(NetworkState("loaded", null))
                        }

                        false -> {
                            // Reached only when nextMaxId is non-null and neither empty nor
                            // "null". For example, "abc" leads to getUserPending("abc"), and that
                            // nested call posts its own states.
                            getUserPending(responseBody.nextMaxId!!)
                        }
                    }
                } else {
                    listenNetworkStateEvent.postValue(
                        NetworkState("failed", "Get user pending status failed")
                    )
                }
            } else {
                // HTTP failure, a null body and a non-"ok" status all end here with "Null data".
                listenNetworkStateEvent.postValue(
                    NetworkState("failed", "Null data")
                )
            }
        } catch (e: Exception) {
            // Users already added from earlier pages stay in the list. A failure on a later page
            // is caught by that nested call's own catch.
            listenNetworkStateEvent.postValue(
                NetworkState("failed", e.message ?: "")
            )
        }
    }
}
