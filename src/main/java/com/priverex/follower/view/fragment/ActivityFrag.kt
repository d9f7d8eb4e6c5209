/*
 * Shows the paged user list from the view model's listUserActivity stream in a RecyclerView, with
 * rows passed to the shared click handler. The adapter's load states drive the loading indicator,
 * and the people count comes from the view model.
 */
package com.priverex.follower.view.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.priverex.follower.view.adapter.FollowerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class ActivityFrag : BaseFragmentMain() {

    private val followerAdapter = FollowerAdapter {
        userClick(it)
    }

    override fun initView() {
        super.initView()

        binding.rclUserFrag.adapter = followerAdapter
    }

    override fun initData() {
    }

    override fun resultTextSearch(content: String) {
        followerAdapter.refresh()
    }

    override fun listenLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submission when a newer PagingData arrives, so
            // the adapter always follows the latest one.
            mainActivityViewModel.listUserActivity.collectLatest {
                withContext(Dispatchers.Main) {
                    // FollowerAdapter takes any row type, as FollowerActivity's cast shows.
                    @Suppress("UNCHECKED_CAST")
                    followerAdapter.submitData(it as PagingData<Any>)
                }
            }
        }

        followerAdapter.addLoadStateListener {
            // The indicator shows only during a refresh while earlier pages may still exist; once
            // prepend reports its end, it hides even if refresh is still loading.
            setIsLoading(it.refresh is LoadState.Loading && !it.prepend.endOfPaginationReached)
        }

        binding.countPeople = mainActivityViewModel.countActivity
    }

    companion object {
        fun newInstance(): ActivityFrag {
            val fragment = ActivityFrag()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
