/*
 * A page of the main screen that lists paged mutual accounts through DontFollowYouBackAdapter,
 * with row taps going to userClick. The paging data and the count both come from
 * mainActivityViewModel; a search only refreshes the adapter.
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

/**
 * The mutual page: accounts you follow that follow you back. Its rows are following rows, so it
 * shares DontFollowYouBackAdapter.
 */
class MutualFrag : BaseFragmentMain() {
    private val mutualAdapter = DontFollowYouBackAdapter {
        userClick(it)
    }

    override fun initData() {}

    override fun initView() {
        super.initView()
        binding.rclUserFrag.adapter = mutualAdapter
    }

    /**
     * content is not used here; refresh() drops the loaded pages and loads them again from a new
     * paging source.
     */
    override fun resultTextSearch(content: String) {
        mutualAdapter.refresh()
    }

    override fun listenLiveData() {
        // The spinner shows only while a refresh runs and prepend has not yet reported reaching
        // the start of the list.
        mutualAdapter.addLoadStateListener { loadState ->
            setIsLoading(loadState.refresh is LoadState.Loading && !loadState.prepend.endOfPaginationReached)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mainActivityViewModel.listMutual.collectLatest { pagingData ->
                withContext(Dispatchers.Main) {
                    mutualAdapter.submitData(pagingData)
                }
            }
        }
        // Handed to the binding once; the layout reads the count through this variable.
        binding.countPeople = mainActivityViewModel.countMutual
    }

    companion object {
        fun newInstance(): MutualFrag {
            return MutualFrag().apply {
                arguments = Bundle()
            }
        }
    }
}
