/*
 * Top level of a follow reply, which Gson fills with the payload and a status string.
 */
package com.priverex.follower.model.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowResponse(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("status")
    val status: String
)
