/*
 * Wraps a single sync flag, and @Keep stops code shrinking from removing or renaming it.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep

@Keep
data class BusStatusSyncData(val isSync: Boolean)
