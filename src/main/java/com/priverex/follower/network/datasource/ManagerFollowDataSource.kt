/*
 * Wraps the follow-related network calls (follow, unfollow, cancel a request, accept, remove a
 * follower, remove an accept) and turns each reply into a NetworkFollowManager that carries the
 * target id, a StateFollowFromNetwork value and an optional message. Every method counts a call as
 * successful only when the HTTP call succeeds, the body is present and its status is "ok"; any
 * other reply or a thrown exception becomes the matching *_FAILED state instead of propagating.
 * Only accepting a follower touches local storage: it writes to the follower and new-follower
 * repositories, removes the user from the unfollower and pending records, and then posts an event
 * on networkFollowManagerAcceptFollow. The one-argument acceptFollow must look up the friendship
 * status before delegating to the three-argument overload.
 */
package com.priverex.follower.network.datasource

import androidx.lifecycle.LiveData
import com.priverex.follower.bus.BusUserAccept
import com.priverex.follower.bus.NetworkFollowManager
import com.priverex.follower.bus.NetworkFollowManagerAcceptFollow
import com.priverex.follower.bus.StateFollowFromNetwork
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.model.Follower
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.UserCommon
import com.priverex.follower.network.repository.FollowRepository
import com.priverex.follower.network.retrofit.APIInterface
import com.priverex.follower.network.retrofit.ApiWebService
import com.priverex.follower.utils.TimeUtils
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent

class ManagerFollowDataSource(
    private val apiWebService: ApiWebService,
    private val apiInterface: APIInterface,
    private val followRepository: FollowRepository,
    private val newFollowerRepository: NewFollowerRepository,
    private val unFollowerRepository: UnFollowerRepository
) {
    /**
     * Private writable event source; only acceptFollow posts to it, and SingleLiveEvent is used so
     * each accept event reaches observers once rather than being replayed.
     */
    private val listenNetworkFollowManagerAcceptFollow by lazy {
        SingleLiveEvent<NetworkFollowManagerAcceptFollow>()
    }

    /**
     * Read-only view of the same SingleLiveEvent instance, so callers can observe accept events
     * but cannot post them.
     */
    val networkFollowManagerAcceptFollow: LiveData<NetworkFollowManagerAcceptFollow>
            by lazy { listenNetworkFollowManagerAcceptFollow }

    suspend fun follow(id: Long): NetworkFollowManager {
        return try {
            // The target id is embedded as a quoted string inside the JSON variables payload, not
            // as a number.
            val data =
                "{\"target_user_id\":\"$id\",\"container_module\":\"profile\",\"nav_chain\":\"PolarisProfilePostsTabRoot:profilePage:1:via_cold_start\"}"


            val response = apiWebService.followUser(
                variables = data,
            )

            // status is a nullable String here, and the safe-call equals yields false for null, so
            // a missing status falls to the failure branch.
            if (response.isSuccessful && response.body() != null
                && response.body()?.status.equals("ok")
            ) {
                // Safe to dereference because the condition above already required a non-null
                // body.
                val friendShipStatus =
                    response.body()!!.data.xdtCreateFriendship.friendshipStatus
                // following is checked before outgoingRequest, so a reply with both set reports
                // FOLLOW_SUCCESS.
                if (friendShipStatus.following) {
                    NetworkFollowManager(id, StateFollowFromNetwork.FOLLOW_SUCCESS)
                } else if (friendShipStatus.outgoingRequest) {
                    NetworkFollowManager(id, StateFollowFromNetwork.REQUESTED)
                } else {
                    NetworkFollowManager(
                        id,
                        StateFollowFromNetwork.FOLLOW_FAILED,
                        message = "Can't follow this person."
                    )
                }

            } else {
                // response.message() is the HTTP status message, so an "ok" HTTP reply whose body
                // status differs still ends up here.
                NetworkFollowManager(
                    id,
                    StateFollowFromNetwork.FOLLOW_FAILED,
                    message = response.message()
                )
            }
        } catch (e: Exception) {
            // e.message may be null, so callers must not assume a failure always carries text.
            NetworkFollowManager(id, StateFollowFromNetwork.FOLLOW_FAILED, message = e.message)
        }
    }

    suspend fun unFollow(id: Long): NetworkFollowManager {
        return try {
            val data =
                "{\"target_user_id\":\"$id\",\"container_module\":\"profile\",\"nav_chain\":\"PolarisFeedRoot:feedPage:1:via_cold_start,PolarisProfilePostsTabRoot:profilePage:2:unexpected\"}"

            // Sends the same kind of unfollow payload through unfollowUser; the payload's
            // nav_chain differs from the one follow sends.
            val response = apiWebService.unfollowUser(
                variables = data,
            )

            if (response.isSuccessful && response.body() != null
                && response.body()?.status.equals("ok")
            ) {
                // Every step is a safe call, so any missing level in the body leaves fr null.
                val fr = response.body()?.data?.xdtDestroyFriendship?.friendshipStatus
                // Only an explicit following == true counts as failure; a null or absent status is
                // treated as a completed unfollow.
                if (fr?.following == true) {
                    NetworkFollowManager(
                        id,
                        StateFollowFromNetwork.UN_FOLLOW_FAILED,
                        message = response.message()
                    )
                } else {
                    NetworkFollowManager(id, StateFollowFromNetwork.UN_FOLLOW_SUCCESS)
                }
            } else {
                NetworkFollowManager(
                    id,
                    StateFollowFromNetwork.UN_FOLLOW_FAILED,
                    message = response.message()
                )
            }
        } catch (e: Exception) {
            NetworkFollowManager(id, StateFollowFromNetwork.UN_FOLLOW_FAILED, message = e.message)
        }
    }

    /**
     * Uses the same unfollowUser request and the same decision on following as unFollow, reporting
     * it with the CANCEL_FOLLOW_* states instead.
     */
    suspend fun cancelFollow(id: Long): NetworkFollowManager {
        return try {
            val data =
                "{\"target_user_id\":\"$id\",\"container_module\":\"profile\",\"nav_chain\":\"PolarisFeedRoot:feedPage:1:via_cold_start,PolarisProfilePostsTabRoot:profilePage:2:unexpected\"}"


            val response = apiWebService.unfollowUser(
                variables = data,
            )

            if (response.isSuccessful && response.body() != null
                && response.body()?.status.equals("ok")
            ) {
                val fr = response.body()?.data?.xdtDestroyFriendship?.friendshipStatus
                // As in unFollow, only a reply that still shows following as true is a failure, so
                // a null status counts as cancelled.
                if (fr?.following == true) {
                    NetworkFollowManager(
                        id,
                        StateFollowFromNetwork.CANCEL_FOLLOW_FAILED,
                        message = response.message()
                    )
                } else {
                    NetworkFollowManager(id, StateFollowFromNetwork.CANCEL_FOLLOW_SUCCESS)
                }
            } else {
                NetworkFollowManager(
                    id,
                    StateFollowFromNetwork.CANCEL_FOLLOW_FAILED,
                    message = response.message()
                )
            }
        } catch (e: Exception) {
            NetworkFollowManager(
                id,
                StateFollowFromNetwork.CANCEL_FOLLOW_FAILED,
                message = e.message
            )
        }
    }

    // Accept current follow of some one
    suspend fun acceptFollow(
        user: UserCommon, followedBy: Boolean, requestByUser: Boolean
    ): NetworkFollowManager {
        // The user id is sent as a string; followedBy and requestByUser are not sent to the server
        // and are used only for the local records and the event.
        return try {
            val response =
                apiInterface.acceptFollow(
                    user.id.toString()
                )

            if (response.isSuccessful && response.body() != null
                && response.body()?.status.equals("ok")
            ) {
                // Bundles the arguments once so the same values feed both stored records and the
                // posted event.
                val busUserAccept = BusUserAccept(user, followedBy, requestByUser)
                // Stored with null in the first field and false in the last; followedBy and
                // requestByUser are copied as given.
                followRepository.insertFollower(
                    Follower(
                        null,
                        busUserAccept.user.id,
                        busUserAccept.user.username,
                        busUserAccept.user.fullName,
                        busUserAccept.user.profilePicUrl,
                        busUserAccept.followedBy,
                        busUserAccept.requestByUser,
                        false
                    )
                )
                // Also recorded as a new follower stamped with TimeUtils.getTimeFollow(), with the
                // flags true then false after it.
                newFollowerRepository.insert(
                    NewFollower(
                        null,
                        busUserAccept.user.id,
                        busUserAccept.user.username,
                        busUserAccept.user.fullName,
                        busUserAccept.user.profilePicUrl,
                        busUserAccept.followedBy,
                        busUserAccept.requestByUser,
                        TimeUtils.getTimeFollow(),
                        true,
                        false
                    )
                )
                // Removes the user from the unfollower records and the follower-pending records,
                // since the user now counts as a follower.
                unFollowerRepository.delete(busUserAccept.user.id)
                followRepository.deleteFollowerPending(busUserAccept.user.id)
                // Posted only after the repository writes, so observers react after the local data
                // already reflects the accept; postValue lets this run off the main thread.
                listenNetworkFollowManagerAcceptFollow.postValue(
                    NetworkFollowManagerAcceptFollow(
                        busUserAccept,
                        StateFollowFromNetwork.ACCEPT_FOLLOW_SUCCESS
                    )
                )

                // An exception thrown by any repository call after the server has accepted is
                // caught below and reported as ACCEPT_FOLLOW_FAILED, and the event is then not
                // posted.
                NetworkFollowManager(user.id, StateFollowFromNetwork.ACCEPT_FOLLOW_SUCCESS, null)
            } else {
                NetworkFollowManager(
                    user.id,
                    StateFollowFromNetwork.ACCEPT_FOLLOW_FAILED,
                    message = response.message()
                )
            }
        } catch (e: Exception) {
            NetworkFollowManager(
                user.id,
                StateFollowFromNetwork.ACCEPT_FOLLOW_FAILED,
                message = e.message
            )
        }
    }

    suspend fun removeFollow(id: Long): NetworkFollowManager {
        return try {
            val response =
                apiInterface.removeFollower(id.toString())
            // Unlike the methods above, this compares the status with == after a non-null check;
            // both forms treat a null status as failure.
            if (response.isSuccessful && response.body() != null
                && response.body()!!.status == "ok"
            ) {
                // Success carries an empty-string message here, while the other success results
                // leave the message null.
                NetworkFollowManager(id, StateFollowFromNetwork.REMOVE_SUCCESS, "")
            } else {
                NetworkFollowManager(
                    id,
                    StateFollowFromNetwork.REMOVE_FAILED,
                    message = response.message()
                )
            }
        } catch (e: Exception) {
            NetworkFollowManager(id, StateFollowFromNetwork.REMOVE_FAILED, message = e.message)
        }
    }


    /**
     * Looks up the current friendship status first. Its following and outgoing_request values are
     * then passed as followedBy and requestByUser to the three-argument overload, which does the
     * actual accept and local bookkeeping.
     */
    suspend fun acceptFollow(
        user: UserCommon
    ): NetworkFollowManager {
        // Uses explicit returns inside try and catch because each branch exits with its own
        // result.
        try {
            val response =
                apiInterface.getFriendShipDemo(
                    user.id.toString()
                )

            if (response.isSuccessful && response.body() != null
                && response.body()!!.status == "ok"
            ) {
                // friendship_statuses is a map keyed by the user id as a string, so the same
                // toString() form is used for lookup.
                val status = response.body()!!.friendship_statuses
                // A reply without an entry for this user is a failure, reported with the HTTP
                // status message rather than a specific reason.
                if (status.containsKey(user.id.toString())) {
                    val fr = status[user.id.toString()]
                    // The key can exist with a null value, which is reported with the fixed "Error
                    // null" message.
                    return if (fr != null)
                        // following becomes followedBy and outgoing_request becomes requestByUser;
                        // that overload catches its own exceptions, so the catch here sees only
                        // failures from the lookup.
                        acceptFollow(user, fr.following, fr.outgoing_request)
                    else NetworkFollowManager(
                        user.id,
                        StateFollowFromNetwork.ACCEPT_FOLLOW_FAILED,
                        message = "Error null"
                    )
                } else {
                    return NetworkFollowManager(
                        user.id,
                        StateFollowFromNetwork.ACCEPT_FOLLOW_FAILED,
                        message = response.message()
                    )

                }

            } else {
                return NetworkFollowManager(
                    user.id,
                    StateFollowFromNetwork.ACCEPT_FOLLOW_FAILED,
                    message = response.message()
                )
            }

        } catch (e: Exception) {
            // Covers exceptions from the status lookup and from reading its body, mapping them to
            // ACCEPT_FOLLOW_FAILED with the exception message.
            return NetworkFollowManager(
                user.id,
                StateFollowFromNetwork.ACCEPT_FOLLOW_FAILED,
                message = e.message
            )
        }
    }

    /**
     * Sends the id as a string to removeAcceptFollow and touches no local repository, so any
     * stored follower records stay as they are.
     */
    suspend fun removeAccept(id: Long): NetworkFollowManager {
        return try {
            val response =
                apiInterface.removeAcceptFollow(id.toString())
            // Uses the same three-part success test as the other calls: HTTP success, a non-null
            // body and a status of "ok".
            if (response.isSuccessful && response.body() != null
                && response.body()!!.status == "ok"
            ) {
                NetworkFollowManager(id, StateFollowFromNetwork.REMOVE_ACCEPT_SUCCESS)
            } else {
                NetworkFollowManager(
                    id,
                    StateFollowFromNetwork.REMOVE_ACCEPT_FAILED,
                    message = response.message()
                )
            }
        } catch (e: Exception) {
            // Network or parsing exceptions are turned into REMOVE_ACCEPT_FAILED rather than
            // thrown to the caller.
            NetworkFollowManager(
                id,
                StateFollowFromNetwork.REMOVE_ACCEPT_FAILED,
                message = e.message
            )
        }
    }
}
