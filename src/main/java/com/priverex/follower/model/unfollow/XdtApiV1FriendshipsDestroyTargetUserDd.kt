/*
 * Alternate unfollow result shape whose only field is a nullable, reduced friendship status.
 */
package com.priverex.follower.model.unfollow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XdtApiV1FriendshipsDestroyTargetUserDd(
    @SerializedName("friendship_status")
    val friendshipStatus: FriendshipStatusX?
)
