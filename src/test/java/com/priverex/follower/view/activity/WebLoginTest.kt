/*
 * Runs the web login end to end under the app's own application class, against a local server
 * started by NetworkServerStub. The server's base URLs reach NetworkModule through system
 * properties. Cookies are set in CookieManager the way a signed-in page leaves them, and the
 * page-finished callback of the WebView's client is fired by hand. The tests follow a new login
 * through to the saved user, the launcher, the paywall and the main screen. They also cover the
 * launcher with a saved account whose session is empty or refused, and the re-login sheet, whose
 * network stack is built by calling the generated module factories directly.
 */
package com.priverex.follower.view.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.orhanobut.hawk.Hawk
import com.priverex.follower.R
import com.priverex.follower.database.room.DataRoomDB
import com.priverex.follower.di.NetworkModule
import com.priverex.follower.di.NetworkModule_ProvideApiWebServiceFactory
import com.priverex.follower.di.NetworkModule_ProvideConverterFactoryFactory
import com.priverex.follower.di.NetworkModule_ProvideOkHttpClientFactory
import com.priverex.follower.di.NetworkModule_ProvideRetrofitClientWebFactory
import com.priverex.follower.model.User
import com.priverex.follower.network.datasource.LoadUserInfoDataSource
import com.priverex.follower.network.repository.LoadUserInfoRepository
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.utils.NetworkErrorHandler
import com.priverex.follower.view.activity.iap.PaymentActivity
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.view.dialog.BottomSheetLogin
import java.time.Duration
import kotlinx.coroutines.runBlocking
import networkstub.NetworkServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Logging in through the web page and logging in again in the sheet, against the network server
 * stand-in: the page's session cookie leads to the account's profile and its saved user.
 */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest {
    /**
     * A getter, so each test uses the application of its own run.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: NetworkServerStub
    /**
     * Every activity built by a test is kept here so that tearDown can close it.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // The properties are set before any activity is built, so that its network client is aimed
        // at the local server.
        stub = NetworkServerStub.start()
        System.setProperty(NetworkModule.BASE_URL, stub.baseUrl)
        System.setProperty(NetworkModule.BASE_URL_WEB, stub.baseUrlWeb)
    }

    @After
    fun tearDown() {
        // destroyed, so that their view models let go of the app-wide billing and timers
        screens.forEach { it.close() }
        // Clearing the properties stops a later test from reaching this closed server.
        stub.close()
        System.clearProperty(NetworkModule.BASE_URL)
        System.clearProperty(NetworkModule.BASE_URL_WEB)
    }

    /**
     * Sets the three cookies a signed-in login page holds, one call each: a CSRF token, the user
     * id as ds_user_id, and the session id.
     */
    private fun signInOnThePage(pk: Long, session: String) {
        val cookies = CookieManager.getInstance()
        cookies.setCookie(LoginWebViewActivity.LOGIN_PAGE, "csrftoken=tok-$pk")
        cookies.setCookie(LoginWebViewActivity.LOGIN_PAGE, "ds_user_id=$pk")
        cookies.setCookie(LoginWebViewActivity.LOGIN_PAGE, "sessionid=$session")
    }

    /**
     * Runs the main looper in 100 ms steps, sleeping between steps so work on other threads can
     * move on, until the condition holds or 20 seconds pass. It returns in both cases, so a
     * timeout shows up in the assertions that follow.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun aSessionOnTheLoginPageSavesTheAccountThenTheLauncherShowsThePaywallAndClosedUnpaidItOpensTheMainScreen() {
        // The old sessionid is there to show that is_clear_cookie removes every cookie before the
        // page loads.
        CookieManager.getInstance().setCookie(LoginWebViewActivity.LOGIN_PAGE, "sessionid=old")
        val intent = Intent(app, LoginWebViewActivity::class.java).putExtra("is_clear_cookie", true)
        val activity = Robolectric.buildActivity(LoginWebViewActivity::class.java, intent).setup().get()
        val webView = shadowOf(activity.binding.webView)
        shadowOf(Looper.getMainLooper()).idle()
        // idle() runs the posted load, and the shadow then records the login page as the last
        // loaded URL.
        assertEquals(LoginWebViewActivity.LOGIN_PAGE, webView.lastLoadedUrl)
        assertNull(CookieManager.getInstance().getCookie(LoginWebViewActivity.LOGIN_PAGE))

        signInOnThePage(1002, "s-1002")
        // Under Robolectric the WebView loads nothing, so page-finished has to be fired by hand.
        webView.webViewClient.onPageFinished(activity.binding.webView, LoginWebViewActivity.LOGIN_PAGE)
        // The activity finishes only after it has loaded the profile for the session and saved the
        // user.
        waitFor { activity.isFinishing }

        // nextStartedActivity takes the intent off the queue, so it is read once here and reused
        // to start the launcher.
        val launcher = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, launcher.component?.className)
        assertEquals(1002L, ManageDataLocal.userIdCurrent)
        // Both the current id and the last id from the web view are set to the account that signed
        // in.
        assertEquals(1002L, ManageDataLocal.userIdLastFromWebView)
        assertEquals("ben.okafor", ManageDataLocal.userNameCurrent)
        assertTrue(ManageDataLocal.cookie.contains("sessionid=s-1002"))
        // The database is opened under the app's name, so it sees the rows the activity wrote.
        // Main-thread queries are allowed for the blocking read below.
        val db = Room.databaseBuilder(app, DataRoomDB::class.java, "data_room_db").allowMainThreadQueries().build()
        val saved = runBlocking { db.userDao().loadUser(1002L) }
        assertEquals("Ben Okafor", saved?.fullName)
        assertTrue(saved?.cookie.orEmpty().contains("sessionid=s-1002"))
        db.close()

        // The launcher checks the new session and opens the paywall; closed unpaid, the main screen follows.
        val login = Robolectric.buildActivity(LoginActivity::class.java, launcher).also { screens += it }.setup().get()
        // peekNextStartedActivity leaves the intent queued for nextStartedActivity to take.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val paywallIntent = shadowOf(login).nextStartedActivity
        // The paywall is opened with INTRO as where it was shown from.
        assertEquals(ShowPaymentFrom.INTRO, paywallIntent.getSerializableExtra("ShowPaymentFrom"))
        val paywall = Robolectric.buildActivity(PaymentActivity::class.java, paywallIntent).also { screens += it }.setup().get()
        // Closing without paying finishes the paywall and starts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TASK, which clears the task's earlier screens.
        paywall.requireViewById<android.view.View>(R.id.btnClose).performClick()
        assertTrue(paywall.isFinishing)
        val next = shadowOf(paywall).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).also { screens += it }.setup().get()
        // The user's name appears asynchronously, so the test waits for it before reading it.
        waitFor { main.requireViewById<android.widget.TextView>(R.id.txtFullNameUser).text.isNotEmpty() }
        assertEquals("ben.okafor", main.requireViewById<android.widget.TextView>(R.id.txtFullNameUser).text.toString())
    }

    @Test
    fun aSavedAccountWithNoSessionOrARefusedOneIsSentBackToTheLoginAndBackChecksARefusedOneAgain() {
        // Saves a user with the given cookie in Room, marks that user as current in
        // ManageDataLocal, and starts the launcher. The database handle is closed again before the
        // launch.
        fun launchSaved(cookie: String): LoginActivity {
            val db = Room.databaseBuilder(app, DataRoomDB::class.java, "data_room_db").build()
            runBlocking { db.userDao().insertUser(User(null, 1002, "ben.okafor", "Ben Okafor", null, null, null, cookie, false)) }
            db.close()
            ManageDataLocal.userIdCurrent = 1002
            ManageDataLocal.userNameCurrent = "ben.okafor"
            ManageDataLocal.cookie = cookie
            Hawk.put("User-Agent", "Mozilla/5.0")
            return Robolectric.buildActivity(LoginActivity::class.java).also { screens += it }.setup().get()
        }

        // no session kept: the login, and no session check follows
        val empty = launchSaved("")
        // After the UI stops loading, the test waits three more seconds so that any session check
        // would have had time to run and show a toast.
        waitFor { empty.binding.isLoading == false }
        val deadline = System.currentTimeMillis() + 3_000
        waitFor { System.currentTimeMillis() > deadline }
        assertEquals(0L, ManageDataLocal.userIdCurrent)
        assertEquals(0, ShadowToast.shownToastCount())

        // a session the server refuses: the login with the re-login sheet; back checks it again
        ManageDataLocal.userIdLastFromWebView = 1002
        val refused = launchSaved("csrftoken=t; ds_user_id=1002; sessionid=expired")
        // The wait needs both the toast from the refused check and the end of loading, since each
        // may come first.
        waitFor { ShadowToast.shownToastCount() == 1 && refused.binding.isLoading == false }
        assertEquals("Your account logout, Please Login Again!", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() is BottomSheetLogin)
        // The second check shows only as a second toast, so the wait is on the count reaching 2.
        refused.onBackPressedDispatcher.onBackPressed()
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun theReLoginSheetHandsBackTheUserOfTheNewSessionOrNullWhenItsProfileCannotBeLoaded() {
        // Builds the web API the way the app's graph would, by calling the generated provider
        // methods with the local web base URL, so the sheet gets a repository without Hilt.
        val module = NetworkModule()
        val client = NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(module, app, NetworkErrorHandler(app))
        val web = NetworkModule_ProvideApiWebServiceFactory.provideApiWebService(
            module,
            NetworkModule_ProvideRetrofitClientWebFactory.provideRetrofitClientWeb(
                module, stub.baseUrlWeb, client, NetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(module)
            )
        )
        val repository = LoadUserInfoRepository(LoadUserInfoDataSource(web))
        // A plain activity only hosts the sheet, and the app theme is set so that the sheet's
        // views inflate with the app's attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)

        // Opens a new sheet, signs in on its page with the given account and session, fires
        // page-finished and waits for the callback. It returns whether the callback ran, along
        // with the user it received.
        fun reLogin(pk: Long, session: String): Pair<Boolean, User?> {
            var handedBack = false
            var user: User? = null
            val sheet = BottomSheetLogin(activity, repository).apply {
                setCallBack { handedBack = true; user = it }
            }
            sheet.init(1600)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(sheet.isShowing)
            signInOnThePage(pk, session)
            val webView = sheet.findViewById<android.webkit.WebView>(R.id.webView)!!
            // The sheet's WebView loads nothing either, so its client is called directly.
            shadowOf(webView).webViewClient.onPageFinished(webView, LoginWebViewActivity.LOGIN_PAGE)
            waitFor { handedBack }
            // The sheet closes itself after it hands back a result.
            assertFalse(sheet.isShowing)
            return handedBack to user
        }

        val (_, user) = reLogin(1003, "s-1003")
        assertEquals(1003L, user?.id)
        assertEquals("cleo.marsh", user?.userName)
        // The user's cookie is the page's whole cookie string, and that string also becomes the
        // stored cookie.
        assertEquals(CookieManager.getInstance().getCookie(LoginWebViewActivity.LOGIN_PAGE), user?.cookie)
        assertTrue(ManageDataLocal.cookie.contains("sessionid=s-1003"))

        // When the profile cannot be loaded, the callback still runs, with a null user, so the
        // caller is never left waiting.
        val (handedBack, noUser) = reLogin(1004, "not-the-session")
        assertTrue(handedBack)
        assertNull(noUser)
    }
}
