/*
 * Gson maps a JSON object into these nullable fields, and any key the JSON lacks leaves its field
 * null.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Extensions(
    @SerializedName("is_final") val isFinal: Boolean?,
    @SerializedName("all_video_dash_prefetch_representations") val allVideoDashPrefetchRepresentations: List<Any>?,
    @SerializedName("server_metadata") val serverMetadata: ServerMetadata?
)
