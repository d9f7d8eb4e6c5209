/*
 * Binds each of three trays, fed through paging, into a freshly inflated item_story binding, taps
 * it and reads back the name and time text. The adapter holds the data and is also the click
 * handler set on every binding. The callback passed to the adapter therefore collects what each
 * tap hands on, in position order.
 */
package com.priverex.follower.view.adapter

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.paging.PagingData
import com.priverex.follower.R
import com.priverex.follower.databinding.ItemStoryBindingImpl
import com.priverex.follower.model.story_demo.Tray
import com.priverex.follower.model.story_demo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/** The stories tray: each cell shows the account and how long ago its newest story came, and a tap hands on the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoryAdapterTest {

    @Test
    fun aStoryCellShowsTheTimeOfItsNewestStoryAndATapHandsOnItsUser() {
        // Fixed so the month in the date reads "Jan" whatever the machine's locale.
        Locale.setDefault(Locale.US)
        val opened = mutableListOf<User?>()
        val adapter = StoryAdapter { opened += it }
        // Tray times are in seconds: now - 2 * 3600 is two hours back and shows as "2 h ago", and
        // now - 3 * 86400 shows as "3 d ago".
        val now = System.currentTimeMillis() / 1000
        val ann = User("ann", null)
        // 2020-01-15 12:00 UTC, long past: shown as a date
        val trays = listOf(Tray(now - 2 * 3600, ann), Tray(1579089600L, User("bob", null)), Tray(now - 3 * 86400, null))
        // submitData needs a lifecycle to collect in, and a set-up activity gives a resumed one.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        adapter.submitData(activity.lifecycle, PagingData.from(trays))
        // The paged list is applied on the main looper; without idling, itemCount would still be
        // 0.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, adapter.itemCount)

        val context = RuntimeEnvironment.getApplication()
        val shown = (0 until 3).map { position ->
            val binding = ItemStoryBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_story, FrameLayout(context), false))
            binding.setStoryHandlerClick(adapter)
            // Bound directly, with no RecyclerView, so the holder is made by hand.
            adapter.onBindViewHolder(StoryAdapter.StoryViewHolder(binding), position)
            assertEquals(StoryAdapter.TYPE_STORY, adapter.getItemViewType(position))
            binding.root.performClick()
            "${binding.txtUserName.text}|${binding.txtTime.text}"
        }
        // The tray without a user shows an empty name.
        assertEquals(listOf("ann|2 h ago", "bob|2020 Jan 15", "|3 d ago"), shown)
        // a tray without a user still opens, with no user
        assertEquals(listOf(ann, User("bob", null), null), opened)
    }
}
