/*
 * Holds one image entry's url string, which stays null when absent.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageCandidate(
    @SerializedName("url")
    val url: String?
)
