/*
 * One timeline item read from JSON: a code string, image versions and an id, all nullable.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserTimelineNode(
    @SerializedName("code") val code: String?,
    @SerializedName("image_versions2") val imageVersions2: ImageVersions2?,
    @SerializedName("id") val id: String?
)
