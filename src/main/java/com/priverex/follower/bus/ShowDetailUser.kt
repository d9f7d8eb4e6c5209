/*
 * Holds a user's id, full name, username and profile picture URL; @Keep preserves it under
 * shrinking.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class ShowDetailUser(
    val id: Long,
    val fullName: String,
    val userName: String,
    val profilePicUrl: String
)
