/*
 * Reduced friendship status holding only the following flag, for the alternate result shape.
 */
package com.priverex.follower.model.unfollow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FriendshipStatusX(
    @SerializedName("following")
    val following: Boolean
)
