/*
 * Tests CommonUtils and ManageDataLocal against a Robolectric application that uses Hawk as its
 * key-value store. Each test starts from an emptied Hawk, so headers written by one test never
 * reach the next. The cases cover cutting the user id out of a cookie string and building a
 * request that carries the stored cookie, CSRF token and headers. They also cover which header
 * names may be stored, the follow button's text and colour, and the dialog shown for a follow
 * error.
 */
package com.priverex.follower.utils

import android.app.Application
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.priverex.follower.R
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonUtilsTest {
    /**
     * A getter, so each use reads the application Robolectric made for the current test, not one
     * captured when the class was built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun hawk() {
        // Hawk must be initialised before deleteAll. The stored headers live in Hawk, which is why
        // it is emptied before every test.
        Hawk.init(context).build()
        Hawk.deleteAll()
    }

    @Test
    fun idsAreCutFromTheCookie() {
        val cookie = "mid=abc; ds_user_id=123456789; csrftoken=tok3n; sessionid=s"
        // The ds_user_id value is cut between its '=' and the next ';'. A missing key gives an
        // empty string, and a value that is not a number gives 0 from the Long form rather than an
        // exception.
        assertEquals("123456789", CommonUtils.subId(cookie))
        assertEquals(123456789L, CommonUtils.subIdLong(cookie))
        assertEquals("", CommonUtils.subId("mid=abc"))
        assertEquals(0L, CommonUtils.subIdLong("ds_user_id=notanumber"))
    }

    @Test
    fun requestsCarryCookieCsrfTokenAndStoredHeaders() {
        ManageDataLocal.cookie = "mid=abc; csrftoken=tok3n; ds_user_id=1"
        ManageDataLocal.setHeader("X-IG-App-ID", "936619743392459")
        // The loopback URL only satisfies the builder. build() opens no connection, so only the
        // headers are checked.
        val request = CommonUtils.createBuilder(Request.Builder().url("http://127.0.0.1/")).build()
        // x-csrftoken carries the csrftoken value from the stored cookie, here tok3n, while the
        // cookie header carries the whole stored string.
        assertEquals("tok3n", request.header("x-csrftoken"))
        assertEquals("mid=abc; csrftoken=tok3n; ds_user_id=1", request.header("cookie"))
        assertEquals("936619743392459", request.header("X-IG-App-ID"))
        // headers never stored are left out rather than sent blank
        assertNull(request.header("X-IG-WWW-Claim"))
    }

    @Test
    fun headersAreKeptOnlyForKnownNamesAndFullWhenAllAreSet() {
        // A name outside CommonUtils.listHeader is dropped, so nothing is written to Hawk under
        // it.
        ManageDataLocal.setHeader("X-Unknown", "v")
        assertFalse(Hawk.contains("X-Unknown"))
        CommonUtils.listHeader.forEach { ManageDataLocal.setHeader(it, "v-$it") }
        // checkFullHeader is true only once every name in listHeader has a value.
        assertTrue(ManageDataLocal.checkFullHeader())
        // an empty value keeps the one stored before
        ManageDataLocal.setHeader("User-Agent", "")
        assertEquals("v-User-Agent", Hawk.get<String>("User-Agent"))
        // Removing any single listed header, here X-ASBD-ID, makes checkFullHeader false again.
        Hawk.delete("X-ASBD-ID")
        assertFalse(ManageDataLocal.checkFullHeader())
    }

    @Test
    fun followButtonShowsRequestedBeforeFollowState() {
        val button = TextView(context)
        // Both flags are true here, and the text reads requested.
        CommonUtils.updateUI(button, isRequestedBy = true, isFollowedBy = true)
        assertEquals(context.getString(R.string.requested), button.text)
        CommonUtils.updateUI(button, isRequestedBy = false, isFollowedBy = false)
        assertEquals(context.getString(R.string.follow), button.text)
        CommonUtils.updateUI(button, isRequestedBy = false, isFollowedBy = true)
        assertEquals(context.getString(R.string.unfollow), button.text)
        // Only the unfollow case has its colour checked, against text_following.
        assertEquals(context.getColor(R.color.text_following), button.currentTextColor)
    }

    @Test
    fun followErrorDialogMapsNetworkMessages() {
        // The error message is matched on its text: an HTTP 403 string gives error_follow_blocked,
        // and an unresolved host gives no_internet_connection.
        CommonUtils.showDialogFollowError(context, "HTTP 403 Forbidden")
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.txtContentQuestion)!!
        assertEquals(context.getString(R.string.error_follow_blocked), message.text)
        // a second error while one shows opens no second dialog
        CommonUtils.showDialogFollowError(context, "Unable to resolve host")
        assertEquals(dialog, ShadowDialog.getLatestDialog())
        // Clicking OK dismisses the dialog, and that is what lets the next error open a new one.
        dialog.findViewById<TextView>(R.id.btnOK)!!.performClick()
        CommonUtils.showDialogFollowError(context, "Unable to resolve host")
        assertEquals(context.getString(R.string.no_internet_connection),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtContentQuestion)!!.text)
    }
}
