/*
 * Shows short toasts from any thread.
 */
package com.pellalia.beta_jsc_lib.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * A short debug toast about the ads. Callers run on any thread, so the toast is posted to the main thread.
 */
fun toastDebug(message: String, context: Context) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Without this name the extension would have the same JVM signature, a static toastDebug(String,
 * Context), as the function above, and the two would clash.
 */
@JvmName("toastDebugText")
fun String.toastDebug(context: Context) = toastDebug(this, context)
