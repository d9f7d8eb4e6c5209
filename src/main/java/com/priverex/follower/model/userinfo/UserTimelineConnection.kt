/*
 * Wraps the JSON "edges" list; null when that key is absent.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserTimelineConnection(
    @SerializedName("edges") val edges: List<UserTimelineEdge>?
)
