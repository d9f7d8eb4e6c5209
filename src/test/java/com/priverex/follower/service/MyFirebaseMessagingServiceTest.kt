/*
 * Checks under Robolectric that the app's manifest sends push-message events to exactly one
 * service. It builds the messaging event intent, limits it to the app's own package, asks the
 * package manager which services resolve it, and expects MyFirebaseMessagingService alone.
 */
package com.priverex.follower.service

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun pushMessagesReachTheAppsMessagingService() {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val services = app.packageManager.queryIntentServices(event, 0).map { it.serviceInfo.name }
        // The whole list is compared, not just checked for one entry, so a second service declared
        // for the same action also fails.
        assertEquals(listOf(MyFirebaseMessagingService::class.java.name), services)
    }
}
