package com.priverex.follower.view

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.priverex.follower.R
import com.priverex.follower.bus.ShowDetailUser
import com.priverex.follower.databinding.ItemUserBindingImpl
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.UserActivity
import com.priverex.follower.model.UserCommon
import com.priverex.follower.view.adapter.DontFollowYouBackAdapter
import com.priverex.follower.view.adapter.FollowerAdapter
import com.priverex.follower.view.adapter.YouDontFollowBackAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user rows of the main tabs and the people screens: the follow button and the two clicks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListRowsTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private val clicks = arrayListOf<Any>()

    /** A row as the adapters make it; built by hand because the binding mapper is not in the build yet. */
    private fun row(): Pair<ItemUserBindingImpl, FollowerAdapter.UserViewHolder> {
        val root = LayoutInflater.from(context).inflate(R.layout.item_user, FrameLayout(context), false)
        val binding = ItemUserBindingImpl(null, root)
        return binding to FollowerAdapter.UserViewHolder(binding, { clicks.add(it) })
    }

    private fun <T : Any> PagingDataAdapter<T, FollowerAdapter.UserViewHolder>.bindFirst(item: T): ItemUserBindingImpl {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        submitData(owner.lifecycle, PagingData.from(listOf(item)))
        val deadline = System.currentTimeMillis() + 5000
        while (itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val (binding, holder) = row()
        onBindViewHolder(holder, 0)
        return binding
    }

    @Test
    fun followButtonShowsTheActionForEachRowState() {
        // while an action on the account runs (is_load), the button's text gives way to the spinner
        val following = Following(1, 11, "ann", "Ann", "", followedByViewer = true, requestedByViewer = false, isLoad = true)
        val followingRow = DontFollowYouBackAdapter {}.bindFirst(following)
        assertEquals(context.getString(R.string.unfollow), followingRow.btnManageFollow.text)
        assertEquals(Color.TRANSPARENT, followingRow.btnManageFollow.currentTextColor)
        // a stored row without flags counts as not followed and not loading
        val follower = Follower(2, 12, "bob", "Bob", null, followedByViewer = null, requestedByViewer = null)
        val followerRow = YouDontFollowBackAdapter {}.bindFirst(follower)
        assertEquals(context.getString(R.string.follow), followerRow.btnManageFollow.text)
        assertNotEquals(Color.TRANSPARENT, followerRow.btnManageFollow.currentTextColor)
        // a sent request wins over the follow state
        val activity = UserActivity(3, 13, "cid", "", "", followedByViewer = true, requestedByViewer = true)
        val activityRow = FollowerAdapter {}.bindFirst(activity)
        assertEquals(context.getString(R.string.requested), activityRow.btnManageFollow.text)
        assertEquals(android.view.View.GONE, activityRow.txtFullNameUser.visibility)
    }

    @Test
    fun rowTapOpensTheDetailAndButtonSendsTheUser() {
        val (binding, holder) = row()
        holder.bind(UserCommon(11, "ann", "Ann", "pic", followedByViewer = false, requestedByViewer = false))
        binding.root.performClick()
        binding.btnManageFollow.performClick()
        assertEquals(ShowDetailUser(11, "Ann", "ann", "pic"), clicks[0])
        assertEquals(UserCommon(11, "ann", "Ann", "pic", false, false), clicks[1])
        // an empty row sends nothing
        holder.bind(null)
        binding.root.performClick()
        binding.btnManageFollow.performClick()
        assertEquals(2, clicks.size)
    }
}
