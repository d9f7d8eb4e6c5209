/*
 * Launches LoginActivity under the app's own application class, with no @Config override, and
 * waits for its loading flag to clear before checking the login UI. It does this twice: once with
 * nothing stored, and once with a current account whose user is not saved. The second run must end
 * with the current id and name cleared.
 */
package com.priverex.follower.view.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import com.priverex.follower.R
import com.priverex.follower.utils.ManageDataLocal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start and launch routing under its own application and Hilt graph: the default Firebase
 * app is made; with no saved user, the launcher shows the login UI with its Connect button.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * setup() takes the activity through create, start and resume before the wait begins.
     */
    private fun launchUntilLoginShows(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Remote config, the routing and the view model's look-up run on other threads; the
        // button's reveal is an animation on the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        // The != false test also keeps waiting while the flag is still null. After 20 seconds the
        // loop stops either way, and the asserts then report whatever state remains.
        while (activity.binding.isLoading != false && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    private fun assertLoginShows(activity: LoginActivity) {
        val connect = activity.binding.btnConnect as TextView
        assertEquals(false, activity.binding.isLoading)
        assertEquals(View.VISIBLE, connect.visibility)
        // A scaleX of 1 shows that the reveal animation ran to its end.
        assertEquals(1f, connect.scaleX)
        assertEquals(activity.getString(R.string.connect), connect.text.toString())
    }

    @Test
    fun theAppStartsItsFirebaseAppAndWithNoSavedUserTheLauncherShowsTheLoginWithItsConnectButton() {
        assertEquals(FirebaseApp.DEFAULT_APP_NAME, FirebaseApp.getInstance().name)
        // No account was ever chosen.
        assertLoginShows(launchUntilLoginShows())

        // An account is named as current, but no user is saved for it: the login view model's
        // look-up finds none and sends the screen back to the login.
        ManageDataLocal.userIdCurrent = 1001L
        ManageDataLocal.userNameCurrent = "me"
        Hawk.put("User-Agent", "Mozilla/5.0")
        val again = launchUntilLoginShows()
        assertLoginShows(again)
        // The look-up that finds no saved user resets the current id to 0 and the name to empty.
        assertEquals(0L, ManageDataLocal.userIdCurrent)
        assertTrue(ManageDataLocal.userNameCurrent.isEmpty())
    }
}
