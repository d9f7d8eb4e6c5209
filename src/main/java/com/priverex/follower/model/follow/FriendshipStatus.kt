/*
 * Holds the four relationship flags that Gson reads from the friendship_status object of a follow
 * reply.
 */
package com.priverex.follower.model.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FriendshipStatus(
    @SerializedName("followed_by")
    val followedBy: Boolean,
    @SerializedName("following")
    val following: Boolean,
    @SerializedName("is_bestie")
    val isBestie: Boolean,
    @SerializedName("outgoing_request")
    val outgoingRequest: Boolean
)
