/*
 * Drives the app's secondary screens end to end under Robolectric. Each test starts at
 * LoginActivity, follows only the activity starts the app itself requests, and checks three
 * things: views, the Room database, and the friendship state NetworkServerStub reports. setUp
 * starts the server, points NetworkModule's base-URL properties at it, and seeds the session and
 * database before any screen is built. Every controller is added to screens, which tearDown
 * unwinds before closing the server and releasing Room. Work done on other threads is awaited with
 * waitFor, which pumps the main looper until a condition holds or thirty seconds pass.
 */
package com.priverex.follower.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.orhanobut.hawk.Hawk
import com.priverex.follower.R
import com.priverex.follower.database.room.DataRoomDB
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.di.NetworkModule
import com.priverex.follower.model.BlockMe
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserActivity
import com.priverex.follower.model.User
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.view.activity.FollowSuccessActivity
import com.priverex.follower.view.activity.FollowerActivity
import com.priverex.follower.view.activity.FollowingActivity
import com.priverex.follower.view.activity.LoginActivity
import com.priverex.follower.view.activity.MainActivity
import com.priverex.follower.view.activity.PendingActivity
import com.priverex.follower.view.dialog.DialogDetailUser
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import com.priverex.follower.viewmodel.PaymentViewModel
import com.priverex.follower.view.activity.MyStoreActivity
import com.priverex.follower.view.activity.NotifyActivity
import com.priverex.follower.view.activity.WatchStorySecretActivity
import com.priverex.follower.view.activity.YourProfileVisitorActivity
import com.priverex.follower.view.activity.iap.PaymentActivity
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.view.fragment.NotifyBlockMeFrag
import com.priverex.follower.view.fragment.NotifyNewFollowerFrag
import com.priverex.follower.view.fragment.UnFollowerFrag
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import networkstub.NetworkServerStub
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The jobs of the screens beyond the main one, each run as a user runs it: the app starts at its
 * launcher with a signed-in account (ava.lindqvist, 1001 on the network stand-in), goes on to the
 * main screen, and from there each screen opens as the program opens it; the real database holds
 * what the account's last refresh stored. A tall screen shows every row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class OtherScreensJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var stub: NetworkServerStub
    /**
     * A getter, not a stored value, so each use calls RoomDB.getInstance again, including after
     * storeLastRefresh has called RoomDB.releaseRoom.
     */
    private val db get() = RoomDB.getInstance(app, ME)

    @Before
    fun setUp() {
        // The base-URL properties must be set before any screen builds its network client. The
        // data must be seeded before LoginActivity starts, because that screen routes on the
        // stored session.
        stub = NetworkServerStub.start()
        System.setProperty(NetworkModule.BASE_URL, stub.baseUrl)
        System.setProperty(NetworkModule.BASE_URL_WEB, stub.baseUrlWeb)
        storeLastRefresh()
    }

    /** The screens opened, closed at the end as the system closes them (their view models cleared). */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @After
    fun tearDown() {
        // Reversed so the most recently opened screen is paused, stopped and destroyed first, the
        // way a back stack unwinds; this also clears their view models.
        screens.reversed().forEach { it.pause().stop().destroy() }
        stub.close()
        // Cleared so that no later test inherits this test's server URLs. releaseRoom comes last,
        // after every screen that could still use the database has been destroyed.
        System.clearProperty(NetworkModule.BASE_URL)
        System.clearProperty(NetworkModule.BASE_URL_WEB)
        RoomDB.releaseRoom()
    }

    /** The signed-in account and what its last refresh stored, as on the network stand-in. */
    private fun storeLastRefresh() = runBlocking {
        val cookie = COOKIE
        // The same account id and user name are written to ManageDataLocal here and to the user
        // row below, so the session and the stored account agree.
        ManageDataLocal.userIdCurrent = 1001
        ManageDataLocal.userNameCurrent = ME
        ManageDataLocal.cookie = cookie
        Hawk.put("User-Agent", "Mozilla/5.0")
        // The account row goes into data_room_db through a builder that is closed at once. This
        // database is separate from the per-user RoomDB that holds the lists.
        Room.databaseBuilder(app, DataRoomDB::class.java, "data_room_db").build().apply {
            userDao().insertUser(User(null, 1001, ME, "Ava Lindqvist", null, 5, 9, cookie, true))
            close()
        }
        // Called before the per-user inserts, so they go through an instance obtained after the
        // account row exists.
        RoomDB.releaseRoom()
        // Six followers, two flagged false in the sixth argument. FollowerActivity does not show
        // them in this insertion order, as the first test checks.
        db.mMyUserFollowerDao().insertAll(
            listOf(
                Follower(null, 1002, "ben.okafor", "Ben Okafor", null, true, false),
                Follower(null, 1005, "eun.park", "Eun Park", null, true, false),
                Follower(null, 1006, "femi.adeyemi", "Femi Adeyemi", null, true, false),
                Follower(null, 1011, "kai.tanaka", "Kai Tanaka", null, true, false),
                Follower(null, 1012, "lena.vogel", "Lena Vogel", null, false, false),
                // an account since deleted from the network
                Follower(null, 1099, "gone.account", "Gone Account", null, false, false),
            )
        )
        // Nine followed accounts built from id and name pairs, with the user name reused as the
        // full name; nine is the count the first test waits for.
        db.mMyUserFollowingDao().insertAll(
            listOf(1002L to "ben.okafor", 1004L to "dario.conti", 1005L to "eun.park", 1006L to "femi.adeyemi",
                1007L to "greta.holm", 1008L to "hugo.reyes", 1009L to "ines.duarte", 1010L to "jonas.berg", 1011L to "kai.tanaka")
                .map { (id, name) -> Following(null, id, name, name, null, true, false) }
        )
        // Two pending requests, which PendingActivity lists in this same order.
        db.mUserPendingDao().insertAll(
            listOf(Pending(null, 1004, "dario.conti", "Dario Conti", null, false), Pending(null, 1003, "cleo.marsh", "Cleo Marsh", null, true))
        )
        db.mUserNewFollowerDao().insert(NewFollower(null, 1012, "lena.vogel", "Lena Vogel", "", false, false, 2))
        // lost: one still on the network, one it no longer shows (blocked)
        db.mUnFollowerDao().insertAll(
            listOf(UnFollower(null, 1003, "cleo.marsh", "Cleo Marsh", "", false, false, 2), UnFollower(null, 1098, "left.account", "Left Account", "", false, false, 1))
        )
        // found by an earlier block scan; the network shows it again
        db.mUserBlockMeDao().insertUserBlockMe(BlockMe("1004", "dario.conti", "Dario Conti", ""))
        // One activity-log row, so the notifications clear-all step has something to remove that
        // checkEmpty can confirm is gone.
        db.mUserActivityDao().insertAll(listOf(UserActivity(null, 1005, "eun.park", "Eun Park")))
    }

    /** From the launcher to the main screen, as the app routes a stored session. */
    private fun startTheApp(): MainActivity {
        // setup drives create, start and resume. The controller is kept in screens so tearDown
        // destroys the launcher as well.
        screens += Robolectric.buildActivity(LoginActivity::class.java).setup()
        return opened(MainActivity::class.java)
    }

    /** The screen the app has just asked to open, brought up with the intent it was given. */
    private fun <T : Activity> opened(screen: Class<T>, intent: Intent = started(screen)): T =
        Robolectric.buildActivity(screen, intent).setup().also { screens += it }.get()

    /** The intent of the screen the app has just asked to open. */
    private fun started(screen: Class<*>): Intent {
        // The shadowed application records every startActivity call made by any screen in one
        // queue.
        val app = shadowOf(app)
        // Peeking waits without consuming the intent; the start may only come once network or
        // database work has finished.
        waitFor { app.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent, so each call consumes exactly one start. The
        // assertion fails if the app started a different screen.
        return app.nextStartedActivity.also { assertEquals(screen.name, it.component?.className) }
    }

    private fun Activity.click(id: Int) = requireViewById<View>(id).click()

    /**
     * idle after performClick runs whatever the click posted to the main looper, such as a dialog
     * or an activity start.
     */
    private fun View.click() {
        performClick()
        idle()
    }

    /**
     * Runs only the main-looper tasks that are already due, without moving the looper clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock moving on (list animations end), until the condition holds;
     * the network and the database answer on other threads.
     */
    private fun waitFor(condition: () -> Boolean) {
        // A wall-clock deadline of 30 seconds. If the condition is never met, check throws an
        // IllegalStateException with the message timed out.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Moving the looper clock 50 ms per pass lets delayed posts such as animation frames
            // run; the 20 ms sleep gives the network and database threads time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * The user names of the rows a list shows once its first load has [count] of them. (After an
     * action the counts are read instead: Room's paging source can miss a write that comes while
     * it loads, so a list may lag behind quick successive writes.)
     */
    private fun RecyclerView.rows(count: Int): List<String> {
        // Both counts must match. itemCount reflects the adapter's data and childCount the
        // laid-out views, and the tall screen lets every row be laid out. A count of 0 waits for
        // an empty list.
        waitFor { adapter?.itemCount == count && childCount == count }
        // Names are read in layout order, top to bottom.
        return (0 until childCount).map { getChildAt(it).requireViewById<TextView>(R.id.txtUserNameUser).text.toString() }
    }

    /**
     * Searches only rows laid out as children. first throws NoSuchElementException if no row shows
     * that user name.
     */
    private fun RecyclerView.row(userName: String): View = (0 until childCount).map(::getChildAt)
        .first { it.requireViewById<TextView>(R.id.txtUserNameUser).text == userName }

    /** What the network stand-in holds between the signed-in account and [id]. */
    private fun friendship(id: Long): JsonObject {
        // Calls the server directly with a plain OkHttp client, not the app's, sending the session
        // cookie so the answer is from the signed-in account's side.
        val request = Request.Builder().url(stub.baseUrl + "friendships/show_many/").header("cookie", COOKIE)
            .post(FormBody.Builder().add("user_ids", id.toString()).build()).build()
        // execute blocks until the response arrives, and use closes the response after its body is
        // read.
        val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        // Statuses are keyed by the id as a string, so 1004 is read under the key "1004".
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("friendship_statuses").getAsJsonObject(id.toString())
    }

    /**
     * get returns null for a missing key, so asking for an absent flag throws.
     */
    private fun JsonObject.flag(name: String) = get(name).asBoolean

    @Test
    fun peopleScreensListAndSearchAndPendingRequestsAreAcceptedOrIgnored() {
        val main = startTheApp()

        main.click(R.id.btnFollower)
        val followers = opened(FollowerActivity::class.java)
        val followerList = followers.requireViewById<RecyclerView>(R.id.rclFollowing)
        // The six seeded followers, in the screen's own sort order rather than insertion order;
        // the header counts all six.
        assertEquals(listOf("kai.tanaka", "femi.adeyemi", "eun.park", "ben.okafor", "gone.account", "lena.vogel"), followerList.rows(6))
        assertEquals("6 people", followers.text(R.id.txtNbFollowYouBack))
        // Opening search and typing "park" narrows the list to the one matching row.
        followers.click(R.id.btnSearch)
        followers.requireViewById<EditText>(R.id.edtSearch).setText("park")
        assertEquals(listOf("eun.park"), followerList.rows(1))

        main.click(R.id.btnFollowing)
        val following = opened(FollowingActivity::class.java)
        val followingList = following.requireViewById<RecyclerView>(R.id.rclFollowing)
        // Only the size is checked here, not the order.
        assertEquals(9, followingList.rows(9).size)
        following.click(R.id.btnSearch)
        // The stored full name equals the lowercase user name, so the capitalised query matching
        // shows that the search ignores case.
        following.requireViewById<EditText>(R.id.edtSearch).setText("Holm")
        assertEquals(listOf("greta.holm"), followingList.rows(1))

        main.click(R.id.btnRequested)
        val pending = opened(PendingActivity::class.java)
        val requests = pending.requireViewById<RecyclerView>(R.id.rclFollowing)
        assertEquals(listOf("dario.conti", "cleo.marsh"), requests.rows(2))
        pending.click(R.id.btnSearch)
        pending.requireViewById<EditText>(R.id.edtSearch).setText("cleo")
        assertEquals(listOf("cleo.marsh"), requests.rows(1))
        // Clearing the field brings back both requests in their original order.
        pending.click(R.id.btnClearText)
        assertEquals(listOf("dario.conti", "cleo.marsh"), requests.rows(2))
        // Checks the row's answer label, clicks it, expects a choice dialog titled with the user
        // name, and picks an item by position.
        fun answer(userName: String, choice: Int) {
            val button = requests.row(userName).requireViewById<TextView>(R.id.btnManageFollow)
            assertEquals(app.getString(R.string.answer_request), button.text)
            button.click()
            val choices = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(userName, choices.requireViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
            choices.listView.performItemClick(null, choice, 0)
            idle()
        }
        // Item 0 accepts 1004: the header drops to one person, the server shows 1004 following
        // with no request left, and the local follower table gains the id.
        answer("dario.conti", 0)
        waitFor { pending.text(R.id.txtNbFollowYouBack) == "1 person" }
        with(friendship(1004)) { assertTrue(flag("followed_by")); assertFalse(flag("incoming_request")) }
        assertEquals(1, runBlocking { db.mMyUserFollowerDao().checkExitUser(1004) })
        // Item 1 ignores 1003: the count reaches zero and the server shows neither a follow nor a
        // request.
        answer("cleo.marsh", 1)
        waitFor { pending.text(R.id.txtNbFollowYouBack) == "0 people" }
        with(friendship(1003)) { assertFalse(flag("followed_by")); assertFalse(flag("incoming_request")) }
    }

    @Test
    fun aFollowActionFromAListOpensItsResultScreenOrTheErrorDialog() {
        startTheApp().click(R.id.btnFollower)
        val followers = opened(FollowerActivity::class.java)
        val list = followers.requireViewById<RecyclerView>(R.id.rclFollowing)
        // Waits for the first load of all six rows before any button is looked up.
        list.rows(6)
        fun button(userName: String) = list.row(userName).requireViewById<TextView>(R.id.btnManageFollow)

        // Following back a private account sends a request.
        assertEquals(app.getString(R.string.follow), button("lena.vogel").text)
        // 1012 is seeded with false and labelled follow. Following it yields a request, so the
        // result screen reads Requested and the local row's requestedByViewer turns true.
        button("lena.vogel").click()
        val success = opened(FollowSuccessActivity::class.java)
        assertEquals("Requested successfully", success.text(R.id.txtNameTagMain))
        assertEquals("lena.vogel", success.text(R.id.txtUserName))
        assertTrue(friendship(1012).flag("outgoing_request"))
        assertEquals(true, runBlocking { db.mMyUserFollowerDao().loadAllUsersNoLive() }.single { it.id == 1012L }.requestedByViewer)

        // An account the network no longer has: the error dialog, and no result screen.
        button("gone.account").click()
        // The dialog appears only after the network call fails, so the test waits for it rather
        // than calling idle once.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val error = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.follow_error), error.requireViewById<TextView>(R.id.txtContentQuestion).text)
        // No start was queued, so no result screen follows the error.
        assertNull(shadowOf(app).peekNextStartedActivity())
        error.requireViewById<View>(R.id.btnOK).click()
        assertFalse(error.isShowing)
    }

    @Test
    fun theUserDetailDialogShowsTheProfileAndUnfollowsOrRemoves() {
        startTheApp().click(R.id.btnFollower)
        val followers = opened(FollowerActivity::class.java)
        val list = followers.requireViewById<RecyclerView>(R.id.rclFollowing)
        list.rows(6)
        /** The dialog a row opens, once the friendship has come from the network. */
        fun detail(userName: String): Pair<DialogDetailUser, View> {
            // Clicking a row adds a DialogDetailUser to the activity's fragment manager; single
            // fails if there is none or more than one.
            list.row(userName).click()
            val dialog = followers.supportFragmentManager.fragments.filterIsInstance<DialogDetailUser>().single()
            val view = dialog.requireDialog().window!!.decorView
            // The follow button stays hidden until the friendship answer arrives, so its becoming
            // visible marks the dialog as ready.
            waitFor { view.requireViewById<View>(R.id.btnManageFollow).visibility == View.VISIBLE }
            return dialog to view
        }

        // Ben: his counts on the network; you follow each other.
        val (dialog, view) = detail("ben.okafor")
        fun text(id: Int) = view.requireViewById<TextView>(id).text.toString()
        // The counts come from the server's profile, so the test waits for the follower count
        // before reading the other fields.
        waitFor { text(R.id.txt_nbFollower) == "3" }
        assertEquals("1", text(R.id.txt_nbFollowing))
        assertEquals("Ben Okafor", text(R.id.txt_full_name))
        assertEquals(app.getString(R.string.unfollow), text(R.id.btnManageFollow))
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.btnRemove).visibility)
        // Remove drops 1002 from the account's followers. A result screen opens, the server clears
        // followed_by, the dialog is dismissed and the header falls from six to five.
        view.requireViewById<View>(R.id.btnRemove).click()
        assertEquals("Remove Follow successfully", opened(FollowSuccessActivity::class.java).text(R.id.txtNameTagMain))
        assertFalse(friendship(1002).flag("followed_by"))
        assertFalse(dialog.isAdded)
        waitFor { followers.text(R.id.txtNbFollowYouBack) == "5 people" }

        // Eun: unfollowed from the dialog's follow button.
        val (eun, eunView) = detail("eun.park")
        // For an account the user follows, the button reads unfollow, and clicking it unfollows
        // straight from the dialog.
        eunView.requireViewById<View>(R.id.btnManageFollow).click()
        assertEquals("Unfollow successfully", opened(FollowSuccessActivity::class.java).text(R.id.txtNameTagMain))
        assertFalse(friendship(1005).flag("following"))
        assertFalse(eun.isAdded)
    }

    @Test
    fun notificationsListNewAndLostFollowersFindWhoBlockedYouAndClearAll() {
        val main = startTheApp()
        main.click(R.id.btnNotification)
        val notify = opened(NotifyActivity::class.java)
        // Finds the tab's page fragment by class, then its list; requireView fails if the page has
        // no view yet.
        fun <F : Fragment> list(page: Class<F>) = notify.supportFragmentManager.fragments.filterIsInstance(page).single()
            .requireView().requireViewById<RecyclerView>(R.id.rclUnfollowing)
        val tabs = notify.requireViewById<TabLayout>(R.id.tab_notification)
        assertEquals(listOf("lena.vogel"), list(NotifyNewFollowerFrag::class.java).rows(1))
        // Selecting a tab only posts the page change, so idle runs it before the list is looked
        // up.
        tabs.getTabAt(NotifyActivity.TAB_LOST_FOLLOWER)!!.select()
        idle()
        assertEquals(listOf("cleo.marsh", "left.account"), list(UnFollowerFrag::class.java).rows(2))

        // The block scan looks up the lost followers and those listed before.
        tabs.getTabAt(NotifyActivity.TAB_BLOCK_YOU)!!.select()
        // Of the lost followers and the earlier block, only 1098 remains stored: 1004, shown again
        // by the server, is dropped, and 1003 is not added.
        waitFor { runBlocking { db.mUserBlockMeDao().loadAllUser() }.map { it.id } == listOf("1098") }

        notify.click(R.id.btn3Dot)
        // The clear-all entry is the menu's first item; its listener is called through the popup's
        // shadow.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        // After clearing, each page waits for zero rows and checks that the no-item text in the
        // list's parent is showing.
        for ((tab, page) in listOf(NotifyActivity.TAB_LOST_FOLLOWER to UnFollowerFrag::class.java, NotifyActivity.TAB_NEW_FOLLOWER to NotifyNewFollowerFrag::class.java)) {
            tabs.getTabAt(tab)!!.select()
            idle()
            val shown = list(page)
            shown.rows(0)
            assertEquals(View.VISIBLE, (shown.parent as View).requireViewById<View>(R.id.txtNoItem).visibility)
        }
        // and the activity log with them
        assertNull(runBlocking { db.mUserActivityDao().checkEmpty() })

        // Who blocked you, from the home dashboard.
        notify.click(R.id.btnBack)
        // Back finishes the notifications screen, which returns to the main screen.
        assertTrue(notify.isFinishing)
        // The dashboard's block view opens the same screen already on the block tab, which now
        // lists only 1098.
        main.click(R.id.viewBlock)
        val blocked = opened(NotifyActivity::class.java)
        assertEquals(NotifyActivity.TAB_BLOCK_YOU, blocked.requireViewById<ViewPager2>(R.id.vp_notification).currentItem)
        val blockList = blocked.supportFragmentManager.fragments.filterIsInstance<NotifyBlockMeFrag>().single()
            .requireView().requireViewById<RecyclerView>(R.id.rclUnfollowing)
        assertEquals(listOf("left.account"), blockList.rows(1))
    }

    @Test
    fun storiesListTheTrayAndATapOpensTheStorePage() {
        startTheApp().click(R.id.btnWatchStory)
        val stories = opened(WatchStorySecretActivity::class.java)
        val tray = stories.requireViewById<RecyclerView>(R.id.rclStory)
        // The tray has two items once loaded; there is no other count to wait on.
        waitFor { tray.childCount == 2 }
        // the accounts followed that have a story, newest first
        assertEquals(listOf("eun.park", "ben.okafor"), (0..1).map { tray.getChildAt(it).requireViewById<TextView>(R.id.txtUserName).text.toString() })
        // Tapping the second tray item opens MyStoreActivity, not a story viewer.
        tray.getChildAt(1).click()
        val store = opened(MyStoreActivity::class.java)
        assertEquals(app.getString(R.string.my_store_app_name), store.text(R.id.txtNameApp))
        // The call-to-action starts an ACTION_VIEW intent for the store page of the package named
        // in resources.
        store.click(R.id.cta)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getString(R.string.my_store_app_package), page.dataString)
    }

    @Test
    fun profileVisitorsKeepThePremiumGateWhenThePaywallClosesUnpaidAndOpenItAfterAPurchaseToListTheVisitors() {
        startTheApp().click(R.id.btnYourProfileVisitor)
        val visitors = opened(YourProfileVisitorActivity::class.java)
        // Without a purchase, the premium button is visible over the visitor list.
        assertEquals(View.VISIBLE, visitors.requireViewById<View>(R.id.btnPremium).visibility)

        visitors.click(R.id.btnPremium)
        // started checks the target and returns the intent, which carries the screen that asked;
        // it is reused below to open the paywall and to route its result.
        val request = started(PaymentActivity::class.java)
        assertEquals(ShowPaymentFrom.WATCH_YOUR_PROFILE_VISITOR, request.getSerializableExtra("ShowPaymentFrom"))
        val paywall = opened(PaymentActivity::class.java, request)
        // Play is not reached: nothing is bought.
        paywall.click(R.id.btnUpgradeNow)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_failed) }
        paywall.click(R.id.btnClose)
        assertTrue(paywall.isFinishing)
        // Closing unpaid finishes the paywall with RESULT_CANCELED and leaves BillingManager
        // reporting no purchase.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paywall).resultCode)
        assertFalse(BillingManager.isPurchase())

        // The cancelled result is delivered back to the visitors screen by hand, as the system
        // would deliver it, and the gate stays.
        shadowOf(visitors).receiveResult(request, shadowOf(paywall).resultCode, shadowOf(paywall).resultIntent)
        idle()
        assertEquals(View.VISIBLE, visitors.requireViewById<View>(R.id.btnPremium).visibility)

        // Opened again, the paywall returns a purchase (the test's own): the gate opens.
        visitors.click(R.id.btnPremium)
        // The purchase flag is set before RESULT_PURCHASED is delivered, so the account is already
        // paid when the screen handles the result; the second request is consumed without opening
        // a paywall.
        ManageSaveLocal.setIsPurchase(true)
        shadowOf(visitors).receiveResult(started(PaymentActivity::class.java), PaymentViewModel.RESULT_PURCHASED, null)
        idle()
        assertEquals(View.GONE, visitors.requireViewById<View>(R.id.btnPremium).visibility)
        // the visitors the Realtime Database holds for the account; a visitor's button opens their profile
        val list = visitors.requireViewById<RecyclerView>(R.id.rclYourProfileVisitor)
        // The server returns three visitors, one of whom appears in none of the seeded lists.
        assertEquals(listOf("dario.conti", "hugo.reyes", "mia.santos"), list.rows(3))
        list.row("hugo.reyes").requireViewById<View>(R.id.btnManageFollow).click()
        // The row's button starts an intent whose URL ends in the /_u/ path followed by that user
        // name.
        assertTrue(shadowOf(app).nextStartedActivity.dataString!!.endsWith("/_u/hugo.reyes"))
    }

    private companion object {
        /**
         * ME is both the signed-in user name and the RoomDB key. COOKIE carries the same account
         * id, 1001, that storeLastRefresh stores.
         */
        const val ME = "ava.lindqvist"
        const val COOKIE = "csrftoken=t0ken; ds_user_id=1001; sessionid=s-1001"
    }
}
