/*
 * Primary unfollow result: an account's id and username together with its full friendship status
 * flags.
 */
package com.priverex.follower.model.unfollow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XdtDestroyFriendship(
    @SerializedName("friendship_status")
    val friendshipStatus: FriendshipStatus,

    @SerializedName("id")
    val id: String,

    @SerializedName("username")
    val username: String
)
