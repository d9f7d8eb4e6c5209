/*
 * Shows a paged list of profile visitors in a RecyclerView and opens a tapped visitor's profile in
 * another app. The view model's paging flow feeds the adapter, and the adapter's load state drives
 * the binding's loading flag. The premium button opens the payment screen, and a successful
 * purchase re-reads the saved purchase flag into the binding.
 */
package com.priverex.follower.view.activity

import android.content.ActivityNotFoundException
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.priverex.follower.R
import com.priverex.follower.databinding.ActivityYourProfileVisitorBinding
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.UserFlow
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.view.adapter.ProfileVisitorAdapter
import com.priverex.follower.viewmodel.ProfileVisitorViewModel
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class YourProfileVisitorActivity :
    Hilt_YourProfileVisitorActivity(ActivityYourProfileVisitorBinding::inflate) {

    private val profileVisitorViewModel : ProfileVisitorViewModel by viewModels()

    override fun initData() {
        lightStatusBar()
        marginStatusBar(arrayListOf(binding.btnBack))

        binding.rclYourProfileVisitor.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@YourProfileVisitorActivity)
            adapter = profileVisitorAdapter
            com.pellalia.beta_jsc_lib.utils.CommonUtils.setClearAnimRecycleView(this)
        }
        updateStatePurchase()
        LogEventUtils.userFlow(UserFlow.YOUR_PROFILE_VISITOR)
    }

    override fun initViewModel() {

    }

    override fun listeners() {
        binding.btnPremium.setOnClickListener {
            showPayment(ShowPaymentFrom.WATCH_YOUR_PROFILE_VISITOR)
        }
        binding.btnBack.setOnClickListener {
            backClick()
        }
        // The system back gesture goes through the same backClick as the on-screen button, so both
        // just finish the activity.
        onBackPressedDispatcher.addCallback {
            backClick()
        }
    }

    override fun listenLiveData() {
        // collectLatest drops an unfinished submitData when newer PagingData arrives, and
        // lifecycleScope cancels collection when the activity is destroyed.
        lifecycleScope.launch {
            profileVisitorViewModel.profileVisitor.collectLatest {
                withContext(Dispatchers.Main) {
                    profileVisitorAdapter.submitData(it)
                }
            }
        }
        // Loading is shown only while a refresh is in progress and prepend has not reached its
        // end, so a refresh with prepend already finished shows no spinner.
        profileVisitorAdapter.addLoadStateListener { loadState ->
            binding.isLoading =
                loadState.refresh is LoadState.Loading && !loadState.prepend.endOfPaginationReached
        }
    }

    private fun backClick() {
        finish()
    }

    /**
     * Built during construction, before initData attaches it; if no activity can handle the
     * profile intent, a toast replaces the crash.
     */
    val profileVisitorAdapter = ProfileVisitorAdapter {
        try {
            startActivity(CommonUtils.openUserProfileInApp(it))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this,resources.getString(R.string.install_Instagram_to_open_link),Toast.LENGTH_SHORT).show()
        }
    }

    override fun purchaseSuccess() {
        super.purchaseSuccess()
        updateStatePurchase()
    }

    /**
     * Runs at init and again after purchaseSuccess, so premium UI follows the locally saved
     * purchase state.
     */
    private fun updateStatePurchase() {
        binding.isPurchase = ManageSaveLocal.isPurchase()
    }
}
