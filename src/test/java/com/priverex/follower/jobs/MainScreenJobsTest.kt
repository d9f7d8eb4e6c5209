/*
 * End-to-end Robolectric tests in which each test saves a session, optionally seeds the account's
 * database, starts the launcher and follows the intent it starts into MainActivity. From there the
 * tests drive taps, tabs, the drawer and dialogs, and assert on texts, counts, started intents and
 * stored state. setUp empties Hawk, starts NetworkServerStub from a seed with a page size of 50,
 * and points NetworkModule's two base-url properties at it. tearDown closes every built activity
 * controller before stopping the server and clearing those properties and the remote-config one.
 * Nothing posted to the main looper runs until waitFor, idle or slideDrawer advance it.
 */
package com.priverex.follower.jobs

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.appodeal.ads.BannerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import com.priverex.follower.R
import com.priverex.follower.database.repository.ActivityRepository
import com.priverex.follower.database.repository.FollowerRepository
import com.priverex.follower.database.repository.FollowingRepository
import com.priverex.follower.database.repository.PendingRepository
import com.priverex.follower.database.room.DataRoomDB
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.di.NetworkModule
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.Pending
import com.priverex.follower.model.User
import com.priverex.follower.model.UserActivity
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.view.activity.FollowerActivity
import com.priverex.follower.view.activity.FollowingActivity
import com.priverex.follower.view.activity.LoginActivity
import com.priverex.follower.view.activity.MainActivity
import com.priverex.follower.view.activity.NotifyActivity
import com.priverex.follower.view.activity.RefreshSuccessActivity
import com.priverex.follower.view.activity.WatchStorySecretActivity
import com.priverex.follower.view.activity.iap.PaymentActivity
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.view.dialog.DialogCheckUpdate
import com.priverex.follower.view.dialog.DialogFeedBack
import com.priverex.follower.view.dialog.DialogRateApp
import com.willy.ratingbar.ScaleRatingBar
import java.io.File
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import networkstub.NetworkServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The main screen's jobs, each launched from the app's start (LoginActivity with a saved session)
 * into the screens it opens, on the app's own Hilt graph, the real databases and the network
 * server stand-in. A phone-sized screen, so that the lists lay out all their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainScreenJobsTest {
    /**
     * Read on each use, since Robolectric creates a fresh application for every test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: NetworkServerStub
    /**
     * Every controller built, the launcher included, is kept here so tearDown can close them all.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        Hawk.init(app).build()
        // Each test starts from empty Hawk storage, so keys like time_last_refresh come only from
        // the test itself.
        Hawk.deleteAll()
        // seed() raises the page size before the server starts serving it.
        stub = NetworkServerStub.start(seed())
        // Both urls must be in place before launchMain, since the launch reaches the server
        // through them.
        System.setProperty(NetworkModule.BASE_URL, stub.baseUrl)
        System.setProperty(NetworkModule.BASE_URL_WEB, stub.baseUrlWeb)
    }

    @After
    fun tearDown() {
        // destroyed, so that their view models' timers stop with them
        screens.forEach { it.close() }
        stub.close()
        System.clearProperty(NetworkModule.BASE_URL)
        System.clearProperty(NetworkModule.BASE_URL_WEB)
        // Cleared even in tests that set no remote config; clearing an unset property does
        // nothing.
        System.clearProperty(REMOTE_CONFIG)
        RoomDB.releaseRoom()
    }

    /** An account saved with its session, as the web login leaves it; the last one saved is current. */
    private fun savedSession(pk: Long = 1001, userName: String = "ava.lindqvist", fullName: String = "Ava Lindqvist") {
        // The cookie carries ds_user_id and sessionid built from pk, so each saved account has its
        // own session.
        val cookie = "csrftoken=t0ken; ds_user_id=$pk; sessionid=s-$pk"
        // The account list lives in data_room_db, apart from the per-account RoomDB; it is opened
        // only for this insert and closed right after.
        val db = Room.databaseBuilder(app, DataRoomDB::class.java, "data_room_db").build()
        runBlocking { db.userDao().insertUser(User(null, pk, userName, fullName, null, null, null, cookie, false)) }
        db.close()
        // Each call overwrites these, so in a two-account test the second call decides which
        // account the launcher opens.
        ManageDataLocal.userIdCurrent = pk
        ManageDataLocal.userNameCurrent = userName
        ManageDataLocal.cookie = cookie
        Hawk.put("User-Agent", "Mozilla/5.0")
    }

    /**
     * Ava's own database as an earlier refresh left it: she follows ben, dario and greta; ben and
     * lena follow her; cleo asks to; eun is in the activity log.
     */
    private fun syncedBefore() = runBlocking {
        // The per-account database is named after the user name, which matches the default
        // savedSession.
        val db = RoomDB.getInstance(app, "ava.lindqvist")
        // Following 1002, 1004 and 1007 with followers 1002 and 1012 gives one mutual, two not
        // following back and one not followed back, the tile counts checked later.
        FollowingRepository(db.mMyUserFollowingDao()).insert(listOf(following(1002, "ben.okafor"), following(1004, "dario.conti"), following(1007, "greta.holm")))
        FollowerRepository(db.mMyUserFollowerDao()).insert(listOf(Follower(null, 1002, "ben.okafor", "Ben Okafor"), Follower(null, 1012, "lena.vogel", "Lena Vogel")))
        PendingRepository(db.mUserPendingDao()).insert(listOf(Pending(null, 1003, "cleo.marsh", "Cleo Marsh")))
        ActivityRepository(db.mUserActivityDao()).insert(listOf(UserActivity(null, 1005, "eun.park", "Eun Park")))
    }

    /**
     * The full name is set to the user name.
     */
    private fun following(id: Long, name: String) = Following(null, id, name, name, null, true, false, false)

    /** The launcher, then the screen it goes on to. */
    private fun launchFrom(intent: Intent? = null): Intent {
        // The controller is recorded before setup runs create, start and resume, so tearDown
        // closes it even if setup throws.
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).also { screens += it }.setup().get()
        return started(login)
    }

    private fun launchMain(intent: Intent? = null): MainActivity {
        val next = launchFrom(intent)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // A half-second idle lets the first database reads and timers post their results before
        // any assertion.
        return Robolectric.buildActivity(MainActivity::class.java, next).also { screens += it }.setup().get().also { idle() }
    }

    /** The next screen the activity starts, waiting for it. */
    private fun started(activity: Activity): Intent {
        // peek leaves the intent queued, so nextStartedActivity still returns it after the wait,
        // and removes it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * shown supplies text for the timeout message, for example the current status line.
     */
    private fun waitFor(shown: () -> Any? = { null }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // Fails after 30 seconds of wall time, while each pass advances the looper's clock by
            // 100 ms.
            check(System.currentTimeMillis() < deadline) { "timed out: ${shown()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Advances the main looper's clock by 500 ms, which runs posted work and any timers due in
     * that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * The !! makes a missing view fail right at the lookup.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
    private fun Activity.text(id: Int): String = view<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) = view<View>(id).performClick().also { idle() }
    private fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }
    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Pages are looked up by the fragment tag "f" plus the position; requireView fails if that
     * page has not been created yet.
     */
    private fun MainActivity.page(position: Int): View = supportFragmentManager.findFragmentByTag("f$position")!!.requireView()

    private fun MainActivity.selectTab(position: Int) {
        // Clicking the tab's own view goes through the same listener a user's tap does.
        view<TabLayout>(R.id.tabLayoutMain).getTabAt(position)!!.view.performClick()
        idle()
    }

    private fun MainActivity.currentTab() = view<TabLayout>(R.id.tabLayoutMain).selectedTabPosition

    /** The user names in the page's rows, as laid out. */
    private fun MainActivity.rows(position: Int): List<String> {
        idle()
        val list = page(position).findViewById<RecyclerView>(R.id.rclUserFrag)!!
        // Only rows laid out as children are read, which is why the screen is phone-sized; the
        // names are sorted so the check ignores list order.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtUserNameUser)!!.text.toString() }.sorted()
    }

    /** Followers, following and requests in the account header. */
    private fun MainActivity.counts() = listOf(text(R.id.txtNumberFollower), text(R.id.txtNumberFollowing),
        (view<android.view.ViewGroup>(R.id.btnRequested).getChildAt(0) as TextView).text.toString())

    /**
     * The DrawerLayout is taken as the first child of the content view, so this depends on it
     * being the layout's root.
     */
    private fun MainActivity.drawer() = view<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
    private fun MainActivity.drawerOpen() = drawer().isDrawerOpen(Gravity.START)

    /** Robolectric draws no frames: the drawer's slide is stepped as each frame's draw steps it. */
    private fun MainActivity.slideDrawer() = repeat(40) {
        // Forty steps of 16 ms give the slide about 640 ms of simulated time.
        drawer().computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /**
     * Tapping btnBack is how the drawer is opened here.
     */
    private fun MainActivity.openDrawer() = tap(R.id.btnBack).also { slideDrawer() }

    /**
     * Each back press is followed by drawer steps, since a press may start the drawer closing.
     */
    private fun MainActivity.back() = onBackPressedDispatcher.onBackPressed().also { idle(); slideDrawer() }

    @Test
    fun theLauncherOpensTheSavedAccountsMainScreenWithItsCountsAndTimeSinceTheLastSync() {
        savedSession()
        syncedBefore()
        // Stored as two years back, which the header renders as "Last sync 2 years".
        Hawk.put("time_last_refresh", Calendar.getInstance().apply { add(Calendar.YEAR, -2) }.timeInMillis)
        val main = launchMain()

        // The test waits on the following count, 3, before reading the rest, since the counts
        // arrive from LiveData after launch.
        waitFor { main.text(R.id.txtNumberFollowing) == "3" }
        assertEquals("ava.lindqvist", main.text(R.id.txtFullNameUser))
        // Header order is followers, following and requests: 2, 3 and 1 from syncedBefore.
        assertEquals(listOf("2", "3", "1"), main.counts())
        assertEquals("Last sync 2 years", main.text(R.id.txtTimeLast))
        assertEquals(listOf("Ava Lindqvist", "ava.lindqvist"), listOf(main.text(R.id.txtFullName), main.text(R.id.txtUserName)))
    }

    @Test
    fun aRefreshSyncsTheAccountAndOpensItsSuccessScreenAndPressedAgainTooSoonItAsksToWait() {
        // remote config: ten minutes between refreshes
        remoteConfig("distance_time_refresh_data" to 600L)
        savedSession()
        val main = launchMain()
        // With no stored refresh time, the header reads Syncing.
        assertEquals("Syncing", main.text(R.id.txtTimeLast))

        main.tap(R.id.btnRefresh)
        // unpaid: the interstitial finds no ad and the success screen opens all the same
        assertEquals(RefreshSuccessActivity::class.java.name, started(main).component?.className)
        // These counts come from the server's seed: 5 followers, 9 following and 2 requests.
        waitFor { main.counts() == listOf("5", "9", "2") }
        assertEquals(main.getString(R.string.refresh), main.text(R.id.txtRefresh))
        // the last-sync text follows on its timer's next tick
        waitFor { main.text(R.id.txtTimeLast).startsWith("Last sync") }

        // A second press within the 600-second interval shows a wait message instead of
        // refreshing.
        main.tap(R.id.btnRefresh)
        val message = latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The time left depends on how long the sync and the waits took, so the regex accepts
        // anything from 09:00 to 10:00.
        assertTrue(message, Regex("Please wait (09:[0-5]\\d|10:00) before refreshing again.").matches(message))
        assertEquals(main.getString(R.string.refresh), main.text(R.id.txtRefresh))
        // Nothing is started this time, unlike the first press.
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun eachTabListsItsAccountsAndTheSearchFiltersThem() {
        savedSession()
        syncedBefore()
        val main = launchMain()

        // the home page counts each list, and its tile leads to the list's tab
        fun tile(id: Int) = (main.page(0).findViewById<android.view.ViewGroup>(id)!!.getChildAt(2) as TextView).text.toString()
        // Each tile's count is the third child of its group: two not following back, one not
        // followed back and one mutual.
        waitFor { tile(R.id.viewMutual) == "1" }
        assertEquals(listOf("2", "1", "1"), listOf(R.id.viewDonFollowYouBack, R.id.viewYouDonFollowBack, R.id.viewMutual).map { tile(it) })
        main.page(0).findViewById<View>(R.id.viewDonFollowYouBack)!!.performClick()
        // The tile's tap switches to tab 1 through posted work, so the test waits rather than
        // asserting at once.
        waitFor { main.currentTab() == 1 }
        assertEquals(listOf("dario.conti", "greta.holm"), main.rows(1))
        assertEquals(main.getString(R.string.dont_follow_you_back), main.text(R.id.txtNameTagMain))
        // The three-dot menu shows on this tab; tab 2 hides it, as checked below.
        assertEquals(View.VISIBLE, main.view<View>(R.id.btn3Dot).visibility)

        val page = main.page(1)
        page.findViewById<View>(R.id.btnSearch)!!.performClick()
        val search = page.findViewById<EditText>(R.id.edtSearch)!!
        assertEquals(View.VISIBLE, search.visibility)
        // Of the two rows, only dario.conti matches "dar".
        search.setText("dar")
        waitFor { main.rows(1) == listOf("dario.conti") }
        search.setText("nobody")
        waitFor { main.rows(1).isEmpty() }
        page.findViewById<View>(R.id.btnClearText)!!.performClick()
        waitFor { main.rows(1).size == 2 }
        // The done action closes the search and shows the search button again.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnSearch)!!.visibility)

        main.selectTab(2)
        // Tab 2 holds the follower not followed back, tab 3 the mutual account and tab 4 the
        // activity log's row.
        waitFor { main.rows(2) == listOf("lena.vogel") }
        assertEquals(View.GONE, main.view<View>(R.id.btn3Dot).visibility)
        main.selectTab(3)
        waitFor { main.rows(3) == listOf("ben.okafor") }
        main.selectTab(4)
        waitFor { main.rows(4) == listOf("eun.park") }
    }

    @Test
    fun bulkUnfollowFromTheThreeDotMenuUnfollowsEveryoneWhoDoesNotFollowBack() {
        savedSession()
        syncedBefore()
        val main = launchMain()
        main.selectTab(1)
        // Both accounts that do not follow back must be listed before the bulk action runs.
        waitFor { main.rows(1).size == 2 }

        main.tap(R.id.btn3Dot)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with its first item, since Robolectric lays out
        // no popup to tap.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        idle()
        // The dialogs are found by their fragment tags: DialogManageFollow asks, and DialogProcess
        // shows the progress.
        val question = main.supportFragmentManager.findFragmentByTag("DialogManageFollow") as DialogFragment
        question.requireDialog().tap(R.id.btnYes)
        waitFor { main.supportFragmentManager.findFragmentByTag("DialogProcess") != null }
        val process = (main.supportFragmentManager.findFragmentByTag("DialogProcess") as DialogFragment).requireDialog()
        val status = process.findViewById<TextView>(R.id.txtProcessing)!!
        // The status text is passed as shown, so a timeout reports the last status reached.
        waitFor({ status.text }) { status.text == main.getString(R.string.unfollow_all_successfully) }

        // btnStopTryAgain closes the process dialog once the run has finished.
        process.tap(R.id.btnStopTryAgain)
        assertFalse(process.isShowing)
        // the page's count and the header follow the database; its paged rows may not (Room's
        // paging source registers its table observer from a coroutine it starts, and a change
        // made before that runs is missed)
        val count = main.page(1).findViewById<TextView>(R.id.txtNbFollowYouBack)!!
        // The expected text is the people_count plural for zero, so the test does not hard-code
        // its wording.
        waitFor { count.text == main.resources.getQuantityString(R.plurals.people_count, 0, "0") }
        // Following drops from 3 to 1: both accounts not following back were unfollowed, leaving
        // the mutual one.
        assertEquals("1", main.counts()[1])
    }

    @Test
    fun accountsSwitchAddingOneNeedsThePaywallAndLogoutGoesOnWithTheOtherAccount() {
        // Account 1002 is saved first, so 1001, saved last, is current and 1002 is the other
        // account in the drawer.
        savedSession(1002, "ben.okafor", "Ben Okafor")
        savedSession()
        val main = launchMain()
        main.openDrawer()
        // the drawer opens on its settings; the arrow shows the accounts
        main.tap(R.id.btnDownUp)
        val accounts = main.view<RecyclerView>(R.id.rclUser)
        // Two rows are shown: the other account and the add-account entry; the current account is
        // not listed.
        waitFor { accounts.childCount == 2 }
        assertEquals(listOf("ben.okafor", main.getString(R.string.add_account)),
            (0 until accounts.childCount).map { accounts.getChildAt(it).findViewById<TextView>(R.id.txtAccountName)!!.text.toString() })

        // unpaid: adding an account opens the paywall
        accounts.getChildAt(1).performClick()
        val paywall = started(main)
        assertEquals(PaymentActivity::class.java.name, paywall.component?.className)
        // The extra tells the paywall which entry opened it.
        assertEquals(ShowPaymentFrom.ADD_ACCOUNT, paywall.getSerializableExtra("ShowPaymentFrom"))

        // switching goes round the launcher to ben's main screen
        accounts.getChildAt(0).performClick()
        val relaunch = started(main)
        // Switching finishes this screen and makes 1002 current before the relaunch.
        assertTrue(main.isFinishing)
        assertEquals(1002L, ManageDataLocal.userIdCurrent)
        // The relaunch intent goes through the launcher again, which opens the main screen for
        // 1002.
        val ben = launchMain(relaunch)
        waitFor { ben.text(R.id.txtFullNameUser) == "ben.okafor" }

        // logging ben out goes on with ava
        ben.tap(R.id.btnLogout)
        assertEquals(LoginActivity::class.java.name, started(ben).component?.className)
        // After logout, 1001 is current again and is the only account left in data_room_db.
        assertEquals(1001L, ManageDataLocal.userIdCurrent)
        // A new Room builder opens the same data_room_db file to read what logout left.
        val users = Room.databaseBuilder(app, DataRoomDB::class.java, "data_room_db").build()
        assertEquals(listOf("ava.lindqvist"), runBlocking { users.userDao().loadUserNoLive() }.map { it.userName })
        users.close()
    }

    @Test
    fun drawerEntriesOpenTheUpdateThePolicyTheShareSheetFeedbackAndRatingThenBackAsksBeforeExit() {
        // Remote config reports version code 61, and the test expects the update dialog at launch.
        remoteConfig("current_version_code" to 61L)
        savedSession()
        val main = launchMain()
        // a newer version: the update prompt comes first
        val update = latestDialog()
        assertTrue(update is DialogCheckUpdate)
        update.tap(R.id.btnNo)
        // Taps a drawer entry and returns the intent it started, taking it off the queue.
        fun opened(id: Int): Intent {
            main.tap(id)
            return shadowOf(main).nextStartedActivity
        }

        main.openDrawer()
        // The expected store address is built from the package name; both the update entry and the
        // share text use it.
        val store = "https://play.google.com/store/apps/details?id=${main.packageName}"
        assertEquals(View.VISIBLE, main.view<View>(R.id.btn_check_update).visibility)
        assertEquals(store, opened(R.id.btn_check_update).dataString)
        assertEquals("https://policy.example/privacy", opened(R.id.btn_policy).dataString)
        val share = opened(R.id.btn_share_setting)
        // Sharing sends the store address as plain text with ACTION_SEND.
        assertEquals(Intent.ACTION_SEND to store, share.action to share.getStringExtra(Intent.EXTRA_TEXT))

        main.tap(R.id.btn_feedback)
        val feedback = latestDialog()
        assertTrue(feedback is DialogFeedBack)
        // Sending empty feedback keeps the dialog open and shows the feedback_empty message.
        feedback.tap(R.id.btnSendFeedback)
        assertEquals(main.getString(R.string.feedback_empty), feedback.findViewById<TextView>(R.id.txtLoadStatus)!!.text.toString())
        feedback.tap(R.id.btnLaterFeedBack)
        assertFalse(feedback.isShowing)

        // five stars: the store page when Play's review is not there, and the app counts as rated
        main.tap(R.id.btn_rate)
        val rate = latestDialog()
        assertTrue(rate is DialogRateApp)
        // Five stars are set on the rating bar directly, then submitted.
        rate.findViewById<ScaleRatingBar>(R.id.rtRate)!!.setRating(5f)
        rate.tap(R.id.btnSubmitRate)
        // The store page opens through posted work, so the test waits for it.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(store, shadowOf(main).nextStartedActivity.dataString)
        // With isRateApp true, the back presses below ask before exit instead of showing the
        // rating prompt that the next test sees.
        assertTrue(ManageDataLocal.isRateApp)

        // rated: back closes the drawer, then asks before leaving
        main.back()
        assertFalse(main.drawerOpen())
        main.back()
        // Cancel keeps the screen open; the next back shows the exit dialog again, and OK finishes
        // the activity.
        val exit = latestDialog()
        exit.tap(R.id.btnCancel)
        assertFalse(main.isFinishing)
        main.back()
        latestDialog().tap(R.id.btnOK)
        assertTrue(main.isFinishing)
    }

    @Test
    fun backClosesTheDrawerThenTheSearchThenReturnsHomeThenPromptsForARating() {
        savedSession()
        val main = launchMain()
        main.openDrawer()
        assertTrue(main.drawerOpen())
        main.back()
        assertFalse(main.drawerOpen())

        main.selectTab(1)
        // Opening search on tab 1 and then pressing back hides the field as INVISIBLE, not GONE,
        // and stays on tab 1.
        main.page(1).findViewById<View>(R.id.btnSearch)!!.performClick()
        main.back()
        assertEquals(View.INVISIBLE, main.page(1).findViewById<View>(R.id.edtSearch)!!.visibility)
        assertEquals(1, main.currentTab())
        // The next back press returns to the home tab.
        main.back()
        assertEquals(0, main.currentTab())

        // not rated yet: the rating prompt, and "later" leaves
        main.back()
        val rate = latestDialog()
        assertTrue(rate is DialogRateApp)
        // "Later" on the rating prompt finishes the activity.
        rate.tap(R.id.btnLateRate)
        assertTrue(main.isFinishing)
    }

    @Test
    fun screensBehindAnInterstitialOpenWhenNoAdLoadsAndTheBannerHasItsPlace() {
        savedSession()
        val main = launchMain()
        // The container view must be a BannerView, the banner's place in the layout.
        assertTrue(main.findViewById<View>(com.google.android.material.R.id.container) is BannerView)

        // Each tap's started intent is taken off the queue, so the next opens call sees only its
        // own.
        fun opens(id: Int) = main.tap(id).let { started(main).component?.className }
        assertEquals(FollowerActivity::class.java.name, opens(R.id.btnFollower))
        assertEquals(FollowingActivity::class.java.name, opens(R.id.btnFollowing))
        assertEquals(NotifyActivity::class.java.name, opens(R.id.btnNotification))
        // and from the home page's own fallback
        main.page(0).findViewById<View>(R.id.btnWatchStory)!!.performClick()
        assertEquals(WatchStorySecretActivity::class.java.name, started(main).component?.className)
    }

    /** The values remote config serves next, in a file that its setting names. */
    private fun remoteConfig(vararg values: Pair<String, Long>) {
        // A temp file, deleted when the JVM exits.
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // The values are written as a flat JSON object; for example, "distance_time_refresh_data"
        // to 600L becomes {"distance_time_refresh_data": 600}.
        file.writeText(values.joinToString(",", "{", "}") { (key, value) -> "\"$key\": $value" })
        // Only the file's path goes into the property, and each test that uses it calls this
        // before its launch.
        System.setProperty(REMOTE_CONFIG, file.path)
    }

    private companion object {
        /** The setting that names remote config's file. */
        const val REMOTE_CONFIG = "follower.remote.config"

        /** Pages large enough that the following list comes in one page (no pause between pages). */
        fun seed(): File {
            // The seed starts from the stub's default and overrides only max_page_size.
            val seed = JsonParser.parseString(File(NetworkServerStub.DEFAULT_SEED).readText()).asJsonObject
            seed.addProperty("max_page_size", 50)
            return File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        }
    }
}
