/*
 * Fetches one user's profile through the GraphQL user-info request and maps it to a User, in two
 * styles. getUserInfo posts the results and a string state to single-shot LiveData, while
 * executeGetUserInfo returns a cold Flow of ResultData. Both build the same variables from the id
 * and a fixed account name. Both accept a reply only when the HTTP call succeeds, the body status
 * is "ok" and data.user is present. They differ in where the cookie comes from:
 * ManageDataLocal.cookie for the LiveData path and MainActivityViewModel.cookie for the Flow path.
 */
package com.priverex.follower.network.datasource

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.ResultData
import com.priverex.follower.model.User
import com.priverex.follower.model.userinfo.GraphQLUser
import com.priverex.follower.network.retrofit.ApiWebService
import com.priverex.follower.utils.GraphQLUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadUserInfoDataSource(
    private val apiService: ApiWebService
) {

    /**
     * True only while getUserInfo runs, so a call made meanwhile returns at once and posts
     * nothing. executeGetUserInfo neither reads nor sets it.
     */
    private var isLoading = false

    /**
     * Each event is created on first use and exposed below as a read-only LiveData of the same
     * object.
     */
    private val userEvent by lazy { SingleLiveEvent<User>() }
    private val networkStateEvent by lazy { SingleLiveEvent<String>() }
    val user: LiveData<User> by lazy { userEvent }

    private val graphQLUserEvent by lazy { SingleLiveEvent<GraphQLUser>() }
    val graphQLUser: LiveData<GraphQLUser> by lazy { graphQLUserEvent }

    val networkState: LiveData<String> by lazy { networkStateEvent }

    /**
     * Posts "loading", then exactly one of "loaded", "failed" or the text of the exception that
     * ended the call. "loaded" is posted only after both graphQLUser and user have been posted.
     */
    suspend fun getUserInfo(userId: Long) {
        if (isLoading) return

        isLoading = true
        try {
            networkStateEvent.postValue("loading")

            val queryVariables = GraphQLUtils.buildUserInfoVariables(
                userId.toString(),
                "sample.account"
            )

            val response = apiService.getUserInfo(
                variables = queryVariables
            )

            if (response.isSuccessful) {
                val graphQLResponse = response.body()

                // A null body makes the left side null, which is not "ok", so it takes the false
                // branch and posts "failed".
                when (graphQLResponse?.status == "ok") {
                    true -> {
                        val graphQLUser = graphQLResponse?.data?.user
                        if (graphQLUser != null) {
                            // Posted ahead of both user and the "loaded" state.
                            graphQLUserEvent.postValue(graphQLUser)
                            // A missing full name becomes "" and missing counts become 0. A pk
                            // that is not a number gives a null id.
                            userEvent.postValue(
                                User(
                                    id = graphQLUser.pk?.toLongOrNull(),
                                    userName = graphQLUser.username,
                                    fullName = graphQLUser.fullName ?: "",
                                    profilePicUrl = graphQLUser.profilePicUrl,
                                    followerCount = graphQLUser.followerCount ?: 0,
                                    followingCount = graphQLUser.followingCount ?: 0,
                                    cookie = ManageDataLocal.cookie,
                                    isPrivate = graphQLUser.isPrivate
                                )
                            )
                            networkStateEvent.postValue("loaded")
                        } else {
                            // Status "ok" with no data.user still counts as a failure.
                            networkStateEvent.postValue("failed")
                        }
                    }

                    false -> {
                        networkStateEvent.postValue("failed")
                    }
                }
            } else {
                networkStateEvent.postValue("failed")
            }

        } catch (e: Exception) {
            // An exception from building the variables, making the call or reading the body is
            // not rethrown: its text becomes the state (for example "HTTP 404" or
            // "login_required", see NetworkErrorHandler), or "failed" when it has none.
            networkStateEvent.postValue(e.message ?: "failed")
        }

        // Reached after the try block or any caught Exception, which reopens the guard for the
        // next call.
        isLoading = false
    }

    /**
     * Nothing is requested until the flow is collected. Each collection makes a new request and
     * emits a ResultData: Success with the mapped User, or Error.
     */
    fun executeGetUserInfo(userId: Long): Flow<ResultData> = flow {
        try {
            val queryVariables = GraphQLUtils.buildUserInfoVariables(
                userId.toString(),
                "sample.account"
            )
            val response = apiService.getUserInfo(variables = queryVariables)
            val graphQLResponse = response.body()
            // Records whether Success was emitted, so every other outcome falls through to a
            // single Error below.
            var isEmitted = false
            when {
                response.isSuccessful && graphQLResponse != null && graphQLResponse.status == "ok" -> {
                    val graphQLUser = graphQLResponse.data?.user
                    if (graphQLUser != null) {
                        emit(
                            ResultData.Success(
                                User(
                                    null,
                                    id = graphQLUser.pk?.toLongOrNull(),
                                    userName = graphQLUser.username,
                                    fullName = graphQLUser.fullName ?: "",
                                    profilePicUrl = graphQLUser.profilePicUrl,
                                    followerCount = graphQLUser.followerCount ?: 0,
                                    followingCount = graphQLUser.followingCount ?: 0,
                                    cookie = MainActivityViewModel.cookie,
                                    isPrivate = graphQLUser.isPrivate
                                )
                            )
                        )
                        isEmitted = true
                    }
                }

                else -> {}
            }

            when (isEmitted) {
                true -> {

                }

                else -> {
                    // The Error text is the HTTP status message, even when HTTP succeeded and the
                    // failure was a non-"ok" status or a missing user.
                    emit(
                        ResultData.Error(
                            response.message()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.message
            // Exceptions become an Error emission rather than being rethrown, and the text is
            // "Error" when the exception has no message.
            emit(ResultData.Error(e.message ?: "Error"))
        }
    }
}
