/*
 * Logs ad events at debug level under the single tag "AdsManager".
 */
package com.pellalia.beta_jsc_lib.ads

import android.util.Log

internal fun String.logsD() {
    Log.d("AdsManager", this)
}
