/*
 * Gson fills two millisecond timestamps from JSON; each stays null when its key is absent.
 */
package com.priverex.follower.model.userinfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServerMetadata(
    @SerializedName("request_start_time_ms") val requestStartTimeMs: Long?,
    @SerializedName("time_at_flush_ms") val timeAtFlushMs: Long?
)
