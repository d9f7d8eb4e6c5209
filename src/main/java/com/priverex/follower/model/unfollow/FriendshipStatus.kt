/*
 * Gson model of the relationship flags returned with an unfollow result, each mapped from one
 * snake_case JSON key.
 */
package com.priverex.follower.model.unfollow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a missing key leaves false rather than causing an error.
 */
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
