/*
 * Runs follow actions in viewModelScope on the IO dispatcher. followWithAction picks the action,
 * marks the user as loading and calls FollowUserRepository. By the returned state, it writes the
 * FollowRepository tables through followed or requested, clears the loading mark and posts one
 * ActionResult. Screens observe actionResult and must match each result to their own user, since
 * every action of this view model reports through it.
 */
package com.priverex.follower.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.priverex.follower.MyApplication
import com.priverex.follower.bus.ActionFollow
import com.priverex.follower.bus.ActionResult
import com.priverex.follower.bus.StateFollowFromNetwork
import com.priverex.follower.database.repository.FollowUserRepository
import com.priverex.follower.model.Following
import com.priverex.follower.model.UserCommon
import com.priverex.follower.network.repository.FollowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The follow actions of every list: sends the action to the network, keeps the local tables in
 * step with its outcome and reports it as an ActionResult.
 */
class FollowManagerViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle,
    private val followUserRepository: FollowUserRepository,
    private val followRepository: FollowRepository
) : BaseViewModel(application, handle) {

    /**
     * The private mutable source; screens see it only as the read-only actionResult.
     */
    private val listenActionResult by lazy { MutableLiveData<ActionResult>() }

    val actionResult: LiveData<ActionResult> by lazy { listenActionResult }

    /**
     * Runs one action on the user after the delay (the bulk unfollow spaces its requests). Unless
     * it is given, the action follows from the user's state: your own request is cancelled, a
     * followed account is unfollowed and any other is followed. ACCEPT and REMOVE_ACCEPT (answer a
     * request) and REMOVE (a follower) are given; an accepted user is marked isAccept.
     */
    fun followWithAction(userCommon: UserCommon, delay: Long = 0, actionFollow: ActionFollow = actionOf(userCommon)) {
        // Every call gets its own coroutine, so several calls run at once and their results are
        // posted in the order they finish, not the order they were called.
        viewModelScope.launch(Dispatchers.IO) {
            // delay(0) returns at once; a positive delay spaces out calls that start together.
            delay(delay)
            val id = userCommon.id
            userCommon.isLoading = true
            // The loading flag is set in memory and in the stored row before the network call, and
            // cleared in both once the state has been handled.
            followRepository.updateIsLoad(id, true)
            val result = when (actionFollow) {
                // REQUESTED as an action means follow again; whether that yields a follow or a
                // request depends on the returned state.
                ActionFollow.FOLLOW, ActionFollow.REQUESTED -> followUserRepository.follow(id)
                ActionFollow.UN_FOLLOW -> followUserRepository.unFollow(id)
                ActionFollow.CANCEL -> followUserRepository.cancelFollow(id)
                ActionFollow.ACCEPT -> followUserRepository.acceptFollow(userCommon)
                ActionFollow.REMOVE -> followUserRepository.removeFollow(id)
                ActionFollow.REMOVE_ACCEPT -> followUserRepository.removeAccept(id)
            }
            // ACCEPT's data source writes the tables itself
            when (result.stateFollowFromNetwork) {
                StateFollowFromNetwork.FOLLOW_SUCCESS -> {
                    // A following row is written from the profile data the user already carries,
                    // before the follow flags are updated.
                    followRepository.insertFollowing(
                        Following(null, id, userCommon.username, userCommon.fullName, userCommon.profilePicUrl, true, false, false)
                    )
                    followed(userCommon, true)
                }
                // A request to a private account leaves followedByViewer as it was and only sets
                // the request flag.
                StateFollowFromNetwork.REQUESTED -> requested(userCommon, true)
                StateFollowFromNetwork.UN_FOLLOW_SUCCESS -> {
                    followRepository.deleteFollowing(id)
                    followed(userCommon, false)
                }
                StateFollowFromNetwork.CANCEL_FOLLOW_SUCCESS -> requested(userCommon, false)
                // Only the in-memory user changes here.
                StateFollowFromNetwork.ACCEPT_FOLLOW_SUCCESS -> userCommon.isAccept = true
                StateFollowFromNetwork.REMOVE_SUCCESS -> followRepository.deleteFollower(id)
                StateFollowFromNetwork.REMOVE_ACCEPT_SUCCESS -> followRepository.deleteFollowerPending(id)
                else -> {}
            }
            followRepository.updateIsLoad(id, false)
            userCommon.isLoading = false
            // Success means REQUESTED or any state whose name ends in _SUCCESS. FOLLOW_SUCCESS
            // posts (FOLLOW, true), and REQUESTED after a FOLLOW posts (REQUESTED, true). Any
            // other state posts the given action with false and the returned message.
            val state = result.stateFollowFromNetwork
            // postValue from the IO thread: if several results are posted before the main thread
            // runs, observers may see only the last one.
            listenActionResult.postValue(
                ActionResult(
                    userCommon,
                    if (state == StateFollowFromNetwork.REQUESTED) ActionFollow.REQUESTED else actionFollow,
                    state == StateFollowFromNetwork.REQUESTED || state.name.endsWith("_SUCCESS"),
                    result.message
                )
            )
        }
    }

    /**
     * Evaluated at each call as the default argument. A pending request wins over followed, so a
     * user flagged both way gets CANCEL.
     */
    private fun actionOf(userCommon: UserCommon) = when {
        userCommon.requestedByViewer -> ActionFollow.CANCEL
        userCommon.followedByViewer -> ActionFollow.UN_FOLLOW
        else -> ActionFollow.FOLLOW
    }

    /** Followed or not: the lists that show the user, and the activity log. */
    private suspend fun followed(userCommon: UserCommon, value: Boolean) {
        // A follow change always clears the request flag.
        userCommon.followedByViewer = value
        userCommon.requestedByViewer = false
        // The same flag is written into the follower, gained-follower and lost-follower tables,
        // and then logged as a user activity.
        followRepository.followerUpdateFollowedByViewer(userCommon.id, value)
        followRepository.gainFollowerUpdateFollowedByViewer(userCommon.id, value)
        followRepository.lostFollowerUpdateFollowedByViewer(userCommon.id, value)
        followRepository.insertUserActivity(userCommon, requestedByViewer = false, followedByViewer = value)
    }

    /** A request sent to a private account, or withdrawn. */
    private suspend fun requested(userCommon: UserCommon, value: Boolean) {
        // Unlike followed, this leaves followedByViewer as it is and records it unchanged in the
        // activity entry.
        userCommon.requestedByViewer = value
        followRepository.followerUpdateRequestedByViewer(userCommon.id, value)
        followRepository.newFollowerUpdateRequestedByViewer(userCommon.id, value)
        followRepository.unFollowerUpdateRequestedByViewer(userCommon.id, value)
        followRepository.insertUserActivity(userCommon, requestedByViewer = value, followedByViewer = userCommon.followedByViewer)
    }
}
