/*
 * Shows a paged list of users, fed from the activity-scoped view model's paging flow and reloaded
 * whenever the search text changes. A user tap is passed to userClick, and the loading indicator
 * follows the adapter's load state.
 */
package com.priverex.follower.view.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.priverex.follower.view.adapter.DontFollowYouBackAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class DontFollowYouBackFrag : BaseFragmentMain() {
    private val donFollowYouBackAdapter = DontFollowYouBackAdapter {
        userClick(it)
    }
    override fun initData() {}
    override fun initView() {
        super.initView()
        binding.rclUserFrag.adapter = donFollowYouBackAdapter
    }

    override fun resultTextSearch(content: String) {
        // The search text is not read here; refresh makes the adapter reload from its paging
        // source.
        donFollowYouBackAdapter.refresh()
    }

    override fun listenLiveData() {
        // The loading indicator is on only while a refresh is in flight and the prepend side has
        // not reached its end.
        donFollowYouBackAdapter.addLoadStateListener { loadState ->
            setIsLoading(loadState.refresh is LoadState.Loading && !loadState.prepend.endOfPaginationReached)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so
            // only the most recent emission is shown.
            mainActivityViewModel.listUserDonFollowMeBack.collectLatest { pagingData ->
                withContext(Dispatchers.Main) {
                    donFollowYouBackAdapter.submitData(pagingData)
                }
            }
        }
        binding.countPeople = mainActivityViewModel.countDonfollowMeBack
    }

    companion object {
        fun newInstance(): DontFollowYouBackFrag {
            return DontFollowYouBackFrag().apply {
                arguments = Bundle()
            }
        }
    }
}
