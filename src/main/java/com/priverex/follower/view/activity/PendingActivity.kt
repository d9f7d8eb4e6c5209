package com.priverex.follower.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.priverex.follower.R
import com.priverex.follower.bus.ActionFollow
import com.priverex.follower.model.UserCommon
import com.priverex.follower.view.adapter.UserPendingAdapter
import com.priverex.follower.viewmodel.UserPendingActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PendingActivity : Hilt_PendingActivity() {
    override fun afterTextChanged(text: String) {
        // Typed text is wrapped in percent signs, so "ab" is searched as "%ab%".
        userPendingActivityViewModel.search("%$text%")
    }

    private val userPendingActivityViewModel: UserPendingActivityViewModel by viewModels()
    val userPendingAdapter = UserPendingAdapter {
        // The row opens the detail dialog; the button answers the request.
        if (it is UserCommon) answerRequest(it) else actionItemFollowClick(it)
    }

    /**
     * Accepts or ignores the request, as the user picks.
     */
    private fun answerRequest(user: UserCommon) {
        AlertDialog.Builder(this)
            .setTitle(user.username)
            .setItems(arrayOf(getString(R.string.accept), getString(R.string.ignore))) { _, which ->
                val action = if (which == 0) ActionFollow.ACCEPT else ActionFollow.REMOVE_ACCEPT
                followManagerViewModel.followWithAction(user, actionFollow = action)
            }
            .show()
    }

    override fun initData() {
        super.initData()

        // Set the title for the activity
        binding.toolBar.txtNameTagMain.text = getString(R.string.pending)

        // Set the adapter for the RecyclerView
        binding.rclFollowing.adapter = userPendingAdapter

        // Runs a first search before any text is typed; this empty query is not wrapped.
        userPendingActivityViewModel.search("")
    }

    override fun listenLiveData() {
        super.listenLiveData()

        binding.countPeople = userPendingActivityViewModel.countUserPending

        // collectLatest drops work on an older emission once a newer one arrives; lifecycleScope
        // stops collecting when the activity is destroyed.
        lifecycleScope.launch {
            // Launch a coroutine to collect the pending followers and submit them to the adapter
            userPendingActivityViewModel.listUserPending.collectLatest { data ->
                withContext(Dispatchers.Main) {
                    // Submit the pending followers to the adapter
                    userPendingAdapter.submitData(data)
                }
            }
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        userPendingActivityViewModel.saveDataStore()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only called when saved state exists, pairing with saveDataStore above.
        userPendingActivityViewModel.restoreData()
    }
}
