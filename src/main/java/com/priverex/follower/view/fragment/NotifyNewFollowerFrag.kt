/*
 * Lists the new followers from loadUserNewFollower through NewFollowerAdapter, with an empty-state
 * text. Row actions go to actionItemFollowClick. listenLiveData submits each PagingData and
 * re-checks the empty state whenever a refresh settles.
 */
package com.priverex.follower.view.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverex.follower.databinding.FragNotifyBinding
import com.priverex.follower.view.adapter.NewFollowerAdapter
import com.priverex.follower.viewmodel.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The notifications' first page: the new followers, newest first, with the empty state when there
 * are none. A row opens the detail dialog, its button runs the follow action.
 */
class NotifyNewFollowerFrag : BaseFragment<FragNotifyBinding>(FragNotifyBinding::inflate) {
    private val notificationViewModel: NotificationViewModel by activityViewModels()

    /**
     * actionItemFollowClick is the adapter's only callback, so both the row and its button lead
     * there.
     */
    private val newFollowerAdapter = NewFollowerAdapter {
        actionItemFollowClick(it)
    }

    override fun initView() {
        with(binding.rclUnfollowing) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newFollowerAdapter
        }
        // The list gets bottom padding, like the other notification pages.
        paddingBottom(arrayListOf(binding.rclUnfollowing))
    }

    override fun initData() {

    }

    override fun listener() {

    }

    override fun listenLiveData() {
        // Collected in the view's lifecycle scope, so collection ends with the view and restarts
        // with the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a submit that is still pending when newer data arrives.
            notificationViewModel.loadUserNewFollower.collectLatest {
                withContext(Dispatchers.Main) {
                    newFollowerAdapter.submitData(it)
                }
            }
        }
        newFollowerAdapter.addLoadStateListener {
            // Only a finished refresh decides the empty state: with 0 items the text shows;
            // otherwise it is made invisible.
            if (it.refresh is LoadState.NotLoading) {
                binding.txtNoItem.visibility =
                    if (newFollowerAdapter.itemCount > 0) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    companion object {
        fun newInstance() = NotifyNewFollowerFrag()
    }
}
