/*
 * Lists accounts from listBlockYou through BlockMeAdapter, with an empty-state text. onCreate
 * starts notificationViewModel.findBlockYou once per fresh creation. listenLiveData submits each
 * PagingData and decides whether to show the empty text each time a refresh settles.
 */
package com.priverex.follower.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverex.follower.databinding.FragNotifyBinding
import com.priverex.follower.view.adapter.BlockMeAdapter
import com.priverex.follower.viewmodel.NotificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The notifications' third page: who blocked you. Opening it runs the block scan once (the lost
 * followers and the accounts already listed are looked up again); the list follows the block_me
 * table as the scan writes it.
 */
class NotifyBlockMeFrag : BaseFragment<FragNotifyBinding>(FragNotifyBinding::inflate) {
    /**
     * Activity-scoped, so the scan and its list outlive this page's view and are shared with the
     * other notification pages.
     */
    private val notificationViewModel: NotificationViewModel by activityViewModels()

    private val blockMeAdapter = BlockMeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page brought back from saved state (a rotation, the pager) does not scan again.
        if (savedInstanceState == null) {
            notificationViewModel.findBlockYou()
        }
    }

    override fun initView() {
        // A fixed size and a vertical LinearLayoutManager; the adapter then receives the paged
        // rows.
        with(binding.rclUnfollowing) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = blockMeAdapter
        }
        paddingBottom(arrayListOf(binding.rclUnfollowing))
    }

    override fun initData() {

    }

    override fun listener() {

    }

    override fun listenLiveData() {
        // The viewLifecycleOwner scope stops collecting when the view is destroyed, so no
        // PagingData reaches a detached list.
        viewLifecycleOwner.lifecycleScope.launch {
            // A newer PagingData cancels the submit of the older one.
            notificationViewModel.listBlockYou.collectLatest {
                withContext(Dispatchers.Main) {
                    blockMeAdapter.submitData(it)
                }
            }
        }
        blockMeAdapter.addLoadStateListener {
            // Checked only once a refresh has finished; while it loads, the empty text keeps its
            // last state instead of flashing.
            if (it.refresh is LoadState.NotLoading) {
                binding.txtNoItem.visibility =
                    if (blockMeAdapter.itemCount > 0) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    companion object {
        fun newInstance() = NotifyBlockMeFrag()
    }
}
