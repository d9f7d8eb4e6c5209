/*
 * Holds yes-or-no relationship flags between two accounts, which Gson reads from the JSON keys
 * named in each annotation.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FriendshipStatus(
    @SerializedName("following") val following: Boolean,
    @SerializedName("blocking") val blocking: Boolean,
    @SerializedName("is_feed_favorite") val isFeedFavorite: Boolean?,
    @SerializedName("outgoing_request") val outgoingRequest: Boolean,
    @SerializedName("followed_by") val followedBy: Boolean,
    @SerializedName("incoming_request") val incomingRequest: Boolean,
    @SerializedName("is_restricted") val isRestricted: Boolean,
    @SerializedName("is_bestie") val isBestie: Boolean?
)
