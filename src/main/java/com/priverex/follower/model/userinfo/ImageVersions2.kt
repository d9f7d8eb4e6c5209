/*
 * Gson-built holder for the JSON "candidates" array, null when absent.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageVersions2(
    @SerializedName("candidates") val candidates: List<ImageCandidate>?
)
