/*
 * Builds a three-page ViewPager2 whose pages and tab labels follow the tab constants, links it to
 * the TabLayout with TabLayoutMediator, and jumps without animation to the page in the KEY_TAB
 * extra. The shared toolbar is reused with its notification icons hidden and the three-dot button
 * shown, and that button asks NotificationViewModel for the clear-all popup. Follow results posted
 * to this activity's FollowManagerViewModel end here in the success screen or the error dialog.
 */
package com.priverex.follower.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.priverex.follower.R
import com.priverex.follower.bus.ActionResult
import com.priverex.follower.databinding.ActivityNotifyBinding
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.view.fragment.NotifyBlockMeFrag
import com.priverex.follower.view.fragment.NotifyNewFollowerFrag
import com.priverex.follower.view.fragment.UnFollowerFrag
import com.priverex.follower.viewmodel.FollowManagerViewModel
import com.priverex.follower.viewmodel.NotificationViewModel
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notifications: new followers, lost followers and who blocked you, one tab each, opened on
 * the tab that [newInstance] names (0 without one). The toolbar's menu clears them all.
 */
@AndroidEntryPoint
class NotifyActivity : Hilt_NotifyActivity(ActivityNotifyBinding::inflate) {

    /** Shared with the pages, which read it through activityViewModels. */
    private val notificationViewModel: NotificationViewModel by viewModels()
    /**
     * Scoped to this activity, so anything reaching it through the activity shares one instance
     * and one actionResult stream.
     */
    private val followManagerViewModel: FollowManagerViewModel by viewModels()

    override fun initViewModel() {

    }

    override fun initData() {
        lightStatusBar()
        binding.rootViewNotify.updatePadding(top = getStatusBarHeight())
        // The toolbar's own bindings run first, so what is set below stays as set.
        binding.executePendingBindings()
        with(binding.toolBar) {
            btnBack.setImageResource(R.drawable.back)
            txtNameTagMain.setText(R.string.notifications)
            btn3Dot.visibility = View.VISIBLE
            btnNotification.visibility = View.GONE
            imgNotification.visibility = View.GONE
        }
        // Opening this screen sees the notifications, so the badge goes.
        ManageDataLocal.isStatusNotification = false

        binding.vpNotification.adapter = object : FragmentStateAdapter(this) {
            // The count comes from TAB_TITLES, so a new tab needs a title there and a branch in
            // createFragment together.
            override fun getItemCount() = TAB_TITLES.size

            // Any position not named below, including TAB_NEW_FOLLOWER at 0, gets the
            // new-followers page.
            override fun createFragment(position: Int): Fragment = when (position) {
                TAB_LOST_FOLLOWER -> UnFollowerFrag.newInstance()
                TAB_BLOCK_YOU -> NotifyBlockMeFrag.newInstance()
                else -> NotifyNewFollowerFrag.newInstance()
            }
        }
        // Labels are looked up by position, so the page order in createFragment must match the
        // order of TAB_TITLES.
        TabLayoutMediator(binding.tabNotification, binding.vpNotification) { tab, position ->
            tab.setText(TAB_TITLES[position])
        }.attach()
        // Without the extra the pager opens on TAB_NEW_FOLLOWER; ViewPager2 clamps out-of-range
        // values, so a tab of 5 opens the last page.
        binding.vpNotification.setCurrentItem(intent.getIntExtra(KEY_TAB, TAB_NEW_FOLLOWER), false)
    }

    override fun listeners() {
        binding.toolBar.btnBack.setOnClickListener { finish() }
        binding.toolBar.btn3Dot.setOnClickListener {
            notificationViewModel.initPopupClearAll(binding.toolBar.btn3Dot)
        }
    }

    override fun listenLiveData() {
        // Observed with this activity as owner, so results arriving while it is stopped are
        // delivered when it starts again.
        followManagerViewModel.actionResult.observe(this) { actionResult(it) }
    }

    /**
     * As on the people screens: a success opens FollowSuccessActivity after the interstitial (not
     * for purchasers), a failure shows the error dialog.
     */
    private fun actionResult(it: ActionResult) {
        if (it.isSuccess) {
            // A purchaser's success ends here, with neither the ad nor the success screen.
            if (ManageSaveLocal.isPurchase()) return
            showAds {
                // FollowSuccessActivity reads the result back from the action_result extra, so
                // ActionResult has to be a type putExtra accepts.
                startActivity(Intent(this, FollowSuccessActivity::class.java).putExtra("action_result", it))
            }
        } else {
            // A failure without a message falls back to the generic follow_error text.
            CommonUtils.showDialogFollowError(this, it.message ?: getString(R.string.follow_error))
        }
    }

    companion object {
        const val KEY_TAB = "tab_notify"
        const val TAB_NEW_FOLLOWER = 0
        const val TAB_LOST_FOLLOWER = 1
        const val TAB_BLOCK_YOU = 2
        /**
         * Indexed by tab position, so its order is the page order and the tab constants above
         * point into it.
         */
        private val TAB_TITLES = intArrayOf(R.string.new_followers, R.string.lost_followers, R.string.who_blocked_you)

        /** The notifications, opened on tab [tab]: 0 new followers, 1 lost followers, 2 who blocked you. */
        fun newInstance(context: Context, tab: Int): Intent =
            Intent(context, NotifyActivity::class.java).putExtra(KEY_TAB, tab)
    }
}
