/*
 * Answers a one-off connectivity question from activeNetworkInfo, with no caching or callbacks.
 */
package com.priverex.follower.utils

import android.content.Context
import android.net.ConnectivityManager

object InternetConnection {
    /**
     * True when the device has a connected network; it says nothing about whether the server
     * answers.
     */
    @Suppress("DEPRECATION")
    fun checkConnection(context: Context): Boolean {
        // A missing service and no active network both give false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
