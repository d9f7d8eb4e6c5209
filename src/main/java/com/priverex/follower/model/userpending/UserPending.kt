package com.priverex.follower.model.userpending

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.priverex.follower.model.following.User

/**
 * One page of pending follow requests: the same envelope as a following page. A null or empty
 * next_max_id marks the last page.
 */
@Keep
data class UserPending(
    @SerializedName("users")
    val users: List<User>,
    @SerializedName("next_max_id")
    val nextMaxId: String?,
    @SerializedName("status")
    val status: String
)
