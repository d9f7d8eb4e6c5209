/*
 * Shows a searchable, paged list of the user's followers together with a follower count. The
 * activity collects a paging flow from its view model and pushes each PagingData into the adapter.
 * Each search query goes to the view model, and then the adapter is refreshed. Follow clicks on a
 * row are forwarded to the inherited actionItemFollowClick. The view model saves and restores its
 * data alongside the instance state.
 */
package com.priverex.follower.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.priverex.follower.R
import com.priverex.follower.view.adapter.FollowerAdapter
import com.priverex.follower.viewmodel.FollowerActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class FollowerActivity : Hilt_FollowerActivity() {
    private val followerActivityViewModel: FollowerActivityViewModel by viewModels()
    internal val followerAdapter = FollowerAdapter { id ->
        actionItemFollowClick(id)
    }

    override fun afterTextChanged(text: String) {
        // The query is handed over before refresh, so the reload runs against the new search text.
        followerActivityViewModel.search(text)
        followerAdapter.refresh()
    }

    override fun initData() {
        super.initData()
        binding.rclFollowing.adapter = followerAdapter
        binding.toolBar.txtNameTagMain.text = getString(R.string.follower_you)
    }

    override fun listenLiveData() {
        super.listenLiveData()
        binding.countPeople = followerActivityViewModel.getCountFollower()
        lifecycleScope.launch {
            // collectLatest cancels a still-suspended submitData when newer paging data arrives,
            // and lifecycleScope ends the collection when the activity is destroyed.
            followerActivityViewModel.getListFollower().collectLatest { pagingData ->
                withContext(Dispatchers.Main) {
                    // This is an unchecked cast because the adapter takes PagingData<Any>. Generic
                    // types are erased, so nothing is checked at run time.
                    @Suppress("UNCHECKED_CAST")
                    followerAdapter.submitData(pagingData as PagingData<Any>)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        followerActivityViewModel.saveDataStore()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Android calls this only when a saved bundle exists, so restoreData runs after recreation
        // and not on a fresh start.
        followerActivityViewModel.restoreData()
    }
}
