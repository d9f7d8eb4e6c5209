package com.priverex.follower.model.story_demo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Answer of the stories query; data is null when the JSON omits it.
 */
@Keep
data class StoryMyUserDemoResponse(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?
)
