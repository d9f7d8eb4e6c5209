package com.priverex.follower.model.story_demo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * latestReelMedia is the time of the account's newest story, in seconds since the epoch.
 */
@Keep
data class Tray(
    @SerializedName("latest_reel_media")
    val latestReelMedia: Long,
    @SerializedName("user")
    val user: User?
)
