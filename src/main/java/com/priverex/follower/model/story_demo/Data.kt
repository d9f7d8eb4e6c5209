package com.priverex.follower.model.story_demo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The stories tray, one entry per account with a live story.
 */
@Keep
data class Data(
    @SerializedName("tray")
    val tray: List<Tray>?
)
