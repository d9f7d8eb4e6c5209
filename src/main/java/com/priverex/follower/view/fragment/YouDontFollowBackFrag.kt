/*
 * Shows a paged list of people the user does not follow back, using the layout, click handling and
 * activity view model from BaseFragmentMain. initData binds the people count, and initView
 * attaches this fragment's adapter. A change in the search text reloads the adapter.
 * listenLiveData drives the loading indicator from the adapter's load state and submits each new
 * PagingData.
 */
package com.priverex.follower.view.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.priverex.follower.view.adapter.YouDontFollowBackAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class YouDontFollowBackFrag : BaseFragmentMain() {

    override fun initData() {
        // The count shown in the layout comes from the shared activity view model.
        binding.setCountPeople(mainActivityViewModel.countYouDonFollowBack)
    }

    private val youDonFollowBackAdapter : YouDontFollowBackAdapter = YouDontFollowBackAdapter {
        userClick(it)
    }

    override fun initView() {
        super.initView()

        binding.rclUserFrag.adapter = youDonFollowBackAdapter

    }

    override fun resultTextSearch(content: String) {
        // The search text is not passed on here; refresh reloads the list from its first page.
        youDonFollowBackAdapter.refresh()
    }

    override fun listenLiveData() {
        youDonFollowBackAdapter.addLoadStateListener {
            // Loading shows only while a refresh runs and prepend has not reached its end; e.g.
            // refresh Loading with prepend at its end hides it.
            setIsLoading((it.refresh is LoadState.Loading) && !(it.prepend.endOfPaginationReached))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle, and collectLatest drops an older
            // PagingData when a newer one arrives.
            mainActivityViewModel.listYouDonFollowBack.collectLatest {
                withContext(Dispatchers.Main){
                    youDonFollowBackAdapter.submitData(it)
                }
            }
        }
    }

    companion object {
        fun newInstance(): YouDontFollowBackFrag {
            val args = Bundle()
            val fragment = YouDontFollowBackFrag()
            fragment.arguments = args
            return fragment
        }
    }
}
