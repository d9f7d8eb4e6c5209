/*
 * Shows a searchable, paged list of accounts that the user follows but that do not follow back,
 * with a count. Paging data from the view model is collected in the activity's lifecycle scope and
 * handed to the adapter on the main thread. Each search query goes to the view model before the
 * adapter reloads. Follow clicks on a row go to the inherited actionItemFollowClick. The view
 * model saves and restores its data together with the instance state.
 */
package com.priverex.follower.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.priverex.follower.R
import com.priverex.follower.view.adapter.DontFollowYouBackAdapter
import com.priverex.follower.viewmodel.FollowingActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class FollowingActivity : Hilt_FollowingActivity() {
    private val followingActivityViewModel: FollowingActivityViewModel by viewModels()
    /**
     * Row follow clicks pass the item id straight to the inherited actionItemFollowClick.
     */
    internal var dontFollowYouBackAdapter: DontFollowYouBackAdapter =
        DontFollowYouBackAdapter { id ->
            actionItemFollowClick(id)
        }


    override fun initData() {
        super.initData()
        binding.toolBar.txtNameTagMain.text = getString(R.string.follow_you_do_not)
        binding.rclFollowing.adapter = dontFollowYouBackAdapter
    }

    override fun listenLiveData() {
        super.listenLiveData()
        binding.countPeople = followingActivityViewModel.getCountFollowing()
        lifecycleScope.launch {
            // collectLatest drops a still-suspended submitData when newer paging data arrives.
            followingActivityViewModel.getListFollowing().collectLatest { pagingData ->
                withContext(Dispatchers.Main) {
                    dontFollowYouBackAdapter.submitData(pagingData)
                }
            }
        }
    }

    override fun afterTextChanged(text: String) {
        // Search is updated first, so the refresh that follows loads results for the new text.
        followingActivityViewModel.search(text)
        dontFollowYouBackAdapter.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This runs after the superclass has written its own state into the bundle.
        followingActivityViewModel.saveDataStore()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        followingActivityViewModel.restoreData()
    }
}
