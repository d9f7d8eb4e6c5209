/*
 * Gson model for the data object of an unfollow reply, which may carry either or both of two
 * differently named result objects, each nullable.
 */
package com.priverex.follower.model.unfollow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("xdt_destroy_friendship")
    val xdtDestroyFriendship: XdtDestroyFriendship?,

    @SerializedName("xdt_api__v1__friendships__destroy__target_user_id")
    val xdtApiV1FriendshipsDestroyTargetUserDd: XdtApiV1FriendshipsDestroyTargetUserDd?
)
