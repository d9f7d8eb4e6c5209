/*
 * Describes the account that a follow call acted on: its id and username, plus the friendship
 * flags that result.
 */
package com.priverex.follower.model.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XdtCreateFriendship(
    @SerializedName("friendship_status")
    val friendshipStatus: FriendshipStatus,
    @SerializedName("id")
    val id: String,
    @SerializedName("username")
    val username: String
)
