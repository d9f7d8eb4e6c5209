/*
 * Receives Firebase Cloud Messaging token refreshes and incoming messages; both overrides only
 * call the base class, so nothing is stored or shown.
 */
package com.priverex.follower.service

import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

@StabilityInferred(parameters = 0)
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }


    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }
}
