/*
 * Pairs a status string with an optional message, and the companion constants name four status
 * values even though status accepts any string.
 */
package com.priverex.follower.bus

import androidx.annotation.Keep

@Keep
data class NetworkState(val status: String, val message: String? = null) {
    companion object {
        const val LOADING = "loading"
        const val LOADED = "loaded"
        const val FAILED = "failed"
        const val LOAD_ALL = "load_all"
    }
}
