/*
 * Starts a local server, points the app's base URLs at it and launches LoginActivity, then waits
 * for its loading to end. If another of the app's own activities was started, it follows that one.
 * It then prints the visible text of whichever screen is shown.
 */
package com.priverex.follower

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.priverex.follower.di.NetworkModule
import com.priverex.follower.view.activity.LoginActivity
import networkstub.NetworkServerStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start (README): the network stand-in on this machine, then the launcher activity under Robolectric with the
 * app's own manifest and resources; prints what the screen shows. Not part of the test suite (surefire's default
 * names leave it out); run it with `mvn -B -q test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class StartScreen {

    @Test
    fun start() {
        val server = NetworkServerStub.start()
        System.setProperty(NetworkModule.BASE_URL, server.baseUrl)
        System.setProperty(NetworkModule.BASE_URL_WEB, server.baseUrlWeb)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Remote config and the routing finish on other threads; the screen's reveal runs on the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        // isLoading != false keeps waiting while it is null too. Each pass runs 100 ms of
        // main-looper tasks and sleeps 20 ms for other threads, and the loop gives up after 20
        // seconds without failing.
        while (activity.binding.isLoading != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The launcher either shows the login or goes on to the screen it starts.
        val next = shadowOf(activity).nextStartedActivity?.takeIf { it.component?.packageName == activity.packageName }
        val shown = if (next == null) activity else
            Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("== ${shown.javaClass.simpleName} (network stand-in at ${server.baseUrl})")
        print(shown.window.decorView)
        server.close()
    }

    private fun print(view: View) {
        // Skips a hidden view and everything under it, leaving out what isn't shown.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            // Clickable text is printed in brackets, so a button reading OK prints [OK].
            println(if (view.isClickable || view.hasOnClickListeners()) "[${view.text}]" else view.text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}
