/*
 * Describes another app by icon, name, description and package name; @Keep protects it from code
 * shrinking.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 1)
data class OtherApp(
    val imageIcon: String,
    val nameApp: String,
    val description: String,
    val packageName: String,
)
