/*
 * Home screen fragment that turns taps on its cards into navigation. Some cards open the
 * profile-visitor, story or notification screens, and others switch the activity's selected tab
 * through the shared view model. Most actions are handed to showAds as a callback, so they run
 * only when showAds invokes them. The block card skips showAds. An analytics event is logged for
 * each notification or tab choice.
 */
package com.priverex.follower.view.fragment

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.priverex.follower.databinding.FragmentHomeBinding
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.UserFlow
import com.priverex.follower.view.activity.NotifyActivity
import com.priverex.follower.view.activity.WatchStorySecretActivity
import com.priverex.follower.view.activity.YourProfileVisitorActivity
import com.priverex.follower.viewmodel.MainActivityViewModel

open class HomeFrag : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    /**
     * Scoped to the host activity, so tagIndexCurrent and other state written here are seen by the
     * activity and by sibling fragments that use the same view model.
     */
    protected val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    open override fun initData() {
        // Gives the view model to the layout's data-binding variable so its expressions can read
        // it.
        binding.mainActivityViewModel = mainActivityViewModel
    }

    override fun listener() {
        binding.btnYourProfileVisitor.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    YourProfileVisitorActivity::class.java
                )
            )
        }

        binding.btnWatchStory.setOnClickListener {
            showAds {
                startActivity(
                    Intent(
                        requireContext(),
                        WatchStorySecretActivity::class.java
                    )
                )
            }
        }
        binding.viewNewFollower.setOnClickListener {
            showAds {
                goToNotification(NotifyActivity.TAB_NEW_FOLLOWER)
                LogEventUtils.userFlow(UserFlow.NEW_FOLLOWER)
            }
        }
        binding.viewLostFollower.setOnClickListener {
            showAds {
                goToNotification(NotifyActivity.TAB_LOST_FOLLOWER)
                LogEventUtils.userFlow(UserFlow.LOST_FOLLOWER)
            }
        }
        binding.viewBlock.setOnClickListener {
            goToNotification(NotifyActivity.TAB_BLOCK_YOU)
            LogEventUtils.userFlow(UserFlow.BLOCK_YOU)
        }
        binding.viewDonFollowYouBack.setOnClickListener {
            // Only the tab switch waits for showAds; the event below is logged at once on the tap,
            // even if the callback never runs.
            showAds { mainActivityViewModel.tagIndexCurrent = 1 }
            LogEventUtils.userFlow(UserFlow.DONT_FOLLOW_BACK)

        }
        binding.viewYouDonFollowBack.setOnClickListener {
            showAds { mainActivityViewModel.tagIndexCurrent = 2 }
            LogEventUtils.userFlow(UserFlow.YOU_DONT_FOLLOW_BACK)

        }
        binding.viewMutual.setOnClickListener {
            showAds { mainActivityViewModel.tagIndexCurrent = 3 }
            LogEventUtils.userFlow(UserFlow.MUTUAL_FOLLOW)

        }
    }

    /**
     * Opens the notification screen on the given tab constant.
     */
    private fun goToNotification(tab: Int) {
        // requireContext throws when the fragment is detached, so a callback that arrives late,
        // such as one from showAds, returns here instead.
        if (!isAdded) return
        startActivity(NotifyActivity.newInstance(requireContext(), tab))
    }

    override fun listenLiveData() {
    }

    override fun initView() {

    }

    companion object {
        /**
         * Builds the fragment with an empty argument Bundle.
         */
        fun newInstance(): HomeFrag {
            return HomeFrag().apply {
                arguments = Bundle()
            }
        }
    }
}
