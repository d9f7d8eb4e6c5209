/*
 * Gson model of a tray's account. Each field is null when its JSON key is missing.
 */
package com.priverex.follower.model.story_demo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
    @SerializedName("username")
    val username: String?,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String?
)
