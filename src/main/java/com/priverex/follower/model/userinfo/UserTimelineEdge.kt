/*
 * One edge holding a single node, null if the key is missing.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserTimelineEdge(@SerializedName("node") val node: UserTimelineNode?)
