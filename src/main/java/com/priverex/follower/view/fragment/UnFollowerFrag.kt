/*
 * Shows a paged list of unfollowers in a RecyclerView and a "no item" message when that list is
 * empty. The list comes from the NotificationViewModel it shares with the host activity. initView
 * attaches the adapter, and listenLiveData feeds it paging data for as long as the view lives. A
 * load-state listener in listenLiveData shows or hides the empty message after each refresh.
 */
package com.priverex.follower.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverex.follower.databinding.FragNotifyBinding
import com.priverex.follower.view.adapter.UnFollowerAdapter
import com.priverex.follower.viewmodel.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class UnFollowerFrag : BaseFragment<FragNotifyBinding>(FragNotifyBinding::inflate) {
    /**
     * Each item click is passed straight to actionItemFollowClick with the clicked item.
     */
    private val unFollowerAdapter: UnFollowerAdapter = UnFollowerAdapter {
        actionItemFollowClick(it)
    }

    override fun initView() {
        with(binding.rclUnfollowing) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = unFollowerAdapter
        }

        paddingBottom(arrayListOf(binding.rclUnfollowing))
    }

    override fun initData() {

    }

    override fun listenLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work on an older PagingData once a newer one arrives, and the
            // view-lifecycle scope stops collection when the view is destroyed.
            notificationViewModel.listUnFollower.collectLatest {
                withContext(Dispatchers.Main){
                    unFollowerAdapter.submitData(it)
                }
            }
        }

        unFollowerAdapter.addLoadStateListener {
            // Emptiness is checked only once a refresh has settled, since itemCount may still hold
            // the old list while loading; e.g. a refresh ending with 0 items makes txtNoItem
            // visible.
            if (it.refresh is LoadState.NotLoading) {
                binding.txtNoItem.visibility =
                    if (unFollowerAdapter.itemCount > 0) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun listener() {

    }

    companion object {
        fun newInstance(): UnFollowerFrag {
            val args = Bundle()
            val fragment = UnFollowerFrag()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view model is created lazily and shared with the activity, so it is first read in
     * listenLiveData, after the fragment is attached.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels()
}
