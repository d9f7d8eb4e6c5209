/*
 * Binds one row through each user-row adapter and reads the follow button and name views, with no
 * RecyclerView attached. bindFirst submits a single item as PagingData under a lifecycle owner
 * held at RESUMED. It waits for the adapter to take the item, then creates and binds the first
 * view holder by hand. The cases are a row with an action running, a stored row without flags, and
 * a row with a request sent.
 */
package com.priverex.follower.view

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.paging.PagingData
import com.priverex.follower.R
import com.priverex.follower.databinding.ItemUserBinding
import com.priverex.follower.model.Follower
import com.priverex.follower.model.Following
import com.priverex.follower.model.UserActivity
import com.priverex.follower.view.adapter.DontFollowYouBackAdapter
import com.priverex.follower.view.adapter.FollowerAdapter
import com.priverex.follower.view.adapter.UserRowAdapter
import com.priverex.follower.view.adapter.YouDontFollowBackAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user rows of the main tabs and the people screens: the follow button of each row state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListRowsTest {
    /**
     * A getter, so the current test's application is used.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun <T : Any> UserRowAdapter<T>.bindFirst(item: T): ItemUserBinding {
        // createUnsafe skips LifecycleRegistry's main-thread checks. The RESUMED state keeps the
        // owner active, so submitData collects the page.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        submitData(owner.lifecycle, PagingData.from(listOf(item)))
        // Paging publishes the list asynchronously, so the main looper is run in 10 ms steps until
        // the item arrives. The wait gives up after 5 seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A FrameLayout serves as the parent for inflation, and the view type is passed as 0.
        val holder = onCreateViewHolder(FrameLayout(context), 0)
        onBindViewHolder(holder, 0)
        return holder.binding
    }

    @Test
    fun followButtonShowsTheActionForEachRowState() {
        // while an action on the account runs (is_load), the button's text gives way to the spinner
        val following = Following(1, 11, "ann", "Ann", "", followedByViewer = true, requestedByViewer = false, isLoad = true)
        val followingRow = DontFollowYouBackAdapter {}.bindFirst(following)
        assertEquals(context.getString(R.string.unfollow), followingRow.btnManageFollow.text)
        // The text is hidden by colour, not cleared, so the unfollow text above is still there.
        assertEquals(Color.TRANSPARENT, followingRow.btnManageFollow.currentTextColor)
        // a stored row without flags counts as not followed and not loading
        val follower = Follower(2, 12, "bob", "Bob", null, followedByViewer = null, requestedByViewer = null)
        // Null follow flags are read as false, so the button offers follow in a visible colour.
        val followerRow = YouDontFollowBackAdapter {}.bindFirst(follower)
        assertEquals(context.getString(R.string.follow), followerRow.btnManageFollow.text)
        assertNotEquals(Color.TRANSPARENT, followerRow.btnManageFollow.currentTextColor)
        // a sent request wins over the follow state
        val activity = UserActivity(3, 13, "cid", "", "", followedByViewer = true, requestedByViewer = true)
        val activityRow = FollowerAdapter {}.bindFirst(activity)
        assertEquals(context.getString(R.string.requested), activityRow.btnManageFollow.text)
        // With the empty name fields given here, txtFullNameUser is GONE rather than shown blank.
        assertEquals(android.view.View.GONE, activityRow.txtFullNameUser.visibility)
    }
}
