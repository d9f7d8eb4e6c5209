package com.priverex.follower.view.adapter

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.paging.PagingData
import com.priverex.follower.R
import com.priverex.follower.bus.ShowDetailUser
import com.priverex.follower.databinding.ItemUserBindingImpl
import com.priverex.follower.databinding.ItemUserVisitorProfileBindingImpl
import com.priverex.follower.model.Pending
import com.priverex.follower.model.UnFollower
import com.priverex.follower.model.UserCommon
import com.priverex.follower.view.activity.ProfileVisitor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rows of the notifications, the pending requests and the profile visitors: a tap on a user row
 * asks for the user's details, its button hands on the user with the stored state for the follow
 * action (or the answer to a request); a visitor's button opens the visitor's profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RowAdaptersTest {

    private fun <T : Any> bindAndTap(adapter: UserRowAdapter<T>, rows: List<T>): ItemUserBindingImpl {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        adapter.submitData(activity.lifecycle, PagingData.from(rows))
        shadowOf(Looper.getMainLooper()).idle()
        val context = RuntimeEnvironment.getApplication()
        val binding = ItemUserBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_user, FrameLayout(context), false))
        binding.setFollowerHandleClick(adapter)
        adapter.onBindViewHolder(UserRowAdapter.UserViewHolder(binding), 0)
        binding.root.performClick()
        binding.btnManageFollow.performClick()
        return binding
    }

    @Test
    fun aRowOpensTheUsersDetailsAndItsButtonRunsTheActionOnTheStoredUser() {
        val lost = mutableListOf<Any>()
        val row = bindAndTap(UnFollowerAdapter { lost += it }, listOf(
            UnFollower(1, 9L, "bob", "Bob B", "http://pic/bob", followedByViewer = true, requestedByViewer = false, isLoad = true)
        ))
        assertEquals("bob", row.txtUserNameUser.text.toString())
        assertEquals(ShowDetailUser(9L, "Bob B", "bob", "http://pic/bob"), lost[0])
        val bob = lost[1] as UserCommon
        assertEquals(UserCommon(9L, "bob", "Bob B", "http://pic/bob", followedByViewer = true, requestedByViewer = false), bob)
        assertEquals(true, bob.isLoading)

        // a request waiting for an answer: the button answers it, whatever the follow state
        val pending = mutableListOf<Any>()
        val request = bindAndTap(UserPendingAdapter { pending += it }, listOf(Pending(2, 7L, "ann", null, null, isPrivate = true, isLoad = null)))
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.answer_request), request.btnManageFollow.text.toString())
        assertEquals(listOf(ShowDetailUser(7L, "", "ann", ""), UserCommon(7L, "ann", "", "", false, false)), pending)
        assertEquals(false, (pending[1] as UserCommon).isLoading)
    }

    @Test
    fun aVisitorsButtonOpensTheirProfileByUserName() {
        val opened = mutableListOf<String>()
        val adapter = ProfileVisitorAdapter { opened += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        adapter.submitData(activity.lifecycle, PagingData.from(listOf(ProfileVisitor(5L, "cat", "Cat C", ""))))
        shadowOf(Looper.getMainLooper()).idle()
        val context = RuntimeEnvironment.getApplication()
        val binding = ItemUserVisitorProfileBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_user_visitor_profile, FrameLayout(context), false))
        binding.setProfileVisitorHandleClick(adapter)
        adapter.onBindViewHolder(ProfileVisitorAdapter.VisitorViewHolder(binding), 0)
        // only the button opens the profile
        binding.root.performClick()
        binding.btnManageFollow.performClick()
        assertEquals("Cat C", binding.txtFullNameUser.text.toString())
        assertEquals(listOf("cat"), opened)
    }
}
