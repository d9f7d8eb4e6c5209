/*
 * Top-level Gson model of an unfollow reply: a nullable data payload plus a status string.
 */
package com.priverex.follower.model.unfollow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnfollowResponse(
    @SerializedName("data")
    val data: Data?,

    @SerializedName("status")
    val status: String,
)
