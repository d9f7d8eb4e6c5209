package com.priverex.follower.view

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.orhanobut.hawk.Hawk
import com.priverex.follower.database.await
import com.priverex.follower.database.repository.ActivityRepository
import com.priverex.follower.database.repository.NewFollowerRepository
import com.priverex.follower.database.repository.UnFollowerRepository
import com.priverex.follower.database.room.RoomDB
import com.priverex.follower.model.Following
import com.priverex.follower.model.NewFollower
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserActivity
import com.priverex.follower.utils.AnimUtils
import com.priverex.follower.view.adapter.MainPagerAdapter
import com.priverex.follower.view.dialog.DialogProcess
import com.priverex.follower.view.fragment.ActivityFrag
import com.priverex.follower.view.fragment.DontFollowYouBackFrag
import com.priverex.follower.view.fragment.HomeFrag
import com.priverex.follower.view.fragment.MutualFrag
import com.priverex.follower.view.fragment.YouDontFollowBackFrag
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenTest {

    @Test
    fun pagesFollowTheTabIconsAndHomeSwitches() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MainPagerAdapter(activity)
        assertEquals(
            listOf(HomeFrag::class, DontFollowYouBackFrag::class, YouDontFollowBackFrag::class, MutualFrag::class, ActivityFrag::class),
            (0 until adapter.itemCount).map { adapter.createFragment(it)::class }
        )
    }

    @Test
    fun bulkUnfollowListSurvivesTheDialogArguments() {
        val list = arrayListOf(Following(1, 11, "ann", null, "pic", true, null, false), Following(2, 12, "bob"))
        val arguments = DialogProcess.newInstance(list).requireArguments()
        // parcelled as when the dialog is re-created
        val parcel = Parcel.obtain()
        arguments.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = Following::class.java.classLoader }
        parcel.recycle()
        var received: List<Following>? = null
        DialogProcess.receiverData(restored) { received = it }
        assertEquals(list, received)
    }

    @Test
    fun clearAllEmptiesTheActivityLogAndTheNewAndLostFollowers() {
        val context = RuntimeEnvironment.getApplication()
        Hawk.init(context).build()
        val db = RoomDB.getInstance(context, "clear_all")
        val activityLog = ActivityRepository(db.mUserActivityDao())
        val newFollowers = NewFollowerRepository(db.mUserNewFollowerDao())
        val unFollowers = UnFollowerRepository(db.mUnFollowerDao())
        runBlocking {
            activityLog.insert(listOf(UserActivity(null, 1, "a")))
            newFollowers.insert(NewFollower(null, 2, "b"))
            unFollowers.insert(listOf(UnFollower(null, 3, "c")))
        }
        val counts = { listOf(activityLog.getCountUserActivity().await(), newFollowers.getCount().await(), unFollowers.getCount().await()) }
        assertEquals(listOf(1, 1, 1), counts())
        val anchor = View(context).also { FrameLayout(context).addView(it) }
        AnimUtils.initPopupClearAll(anchor, activityLog, newFollowers, unFollowers)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
        val end = System.currentTimeMillis() + 5_000
        // the clearing runs off the main thread; lost followers are cleared last
        while (System.currentTimeMillis() < end && unFollowers.getCount().await() != 0) Thread.sleep(20)
        assertEquals(listOf(0, 0, 0), counts())
        RoomDB.releaseRoom()
    }
}
