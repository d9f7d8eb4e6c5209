/*
 * Drives the paywall through PaymentViewModel. Clicks pick the yearly or weekly plan and start a
 * purchase, and resultPurchase reports the outcome. On SUCCESS the view model's result code is set
 * and the screen closes; on ERROR a toast appears and the screen stays. Every way out goes through
 * close(): the close button, back, or a success.
 */
package com.priverex.follower.view.activity.iap

import android.content.Intent
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.priverex.follower.R
import com.priverex.follower.databinding.ActivityPaymentBinding
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.view.activity.MainActivity
import com.priverex.follower.viewmodel.MainActivityViewModel
import com.priverex.follower.viewmodel.PaymentViewModel
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.pellalia.beta_jsc_lib.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The paywall: the yearly and weekly plans with Play's prices, the plan chosen and Upgrade Now,
 * which opens Play's purchase sheet. A completed purchase closes it with result code 304985, which
 * the opening screen takes as a purchase; closing it any other way gives RESULT_CANCELED. Opened
 * after a new login (INTRO), it goes on to the current account's main screen when it closes.
 */
@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity(ActivityPaymentBinding::inflate) {

    /**
     * Obtained through the Hilt factory that Hilt_PaymentActivity supplies.
     */
    private val paymentViewModel: PaymentViewModel by viewModels()

    override fun initViewModel() {
        // The view model's SavedStateHandle holds the intent's extras, "ShowPaymentFrom" with them.
        binding.setPaymentViewModel(paymentViewModel)
    }

    override fun initData() {
        marginStatusBar(arrayListOf(binding.btnClose))
    }

    override fun listeners() {
        binding.btnClose.setOnClickListener { close() }
        // Back is routed through close() as well, so an INTRO launch reaches the main screen on
        // back too.
        onBackPressedDispatcher.addCallback { close() }
        binding.btnSelectYear.setOnClickListener { paymentViewModel.selectYearly(true) }
        binding.btnSelectWeek.setOnClickListener { paymentViewModel.selectYearly(false) }
        binding.btnUpgradeNow.setOnClickListener {
            // One purchase sheet at a time.
            if (paymentViewModel.isPayingIap.get() != true) paymentViewModel.purchase(this)
        }
        binding.tvPrivatePolicy.setOnClickListener { CommonUtils.goToLink(this, POLICY_URL) }
        binding.tvTeamUse.setOnClickListener { CommonUtils.goToLink(this, TERMS_URL) }
    }

    override fun listenLiveData() {
        paymentViewModel.resultPurchase.observe(this) {
            when (it.statePurchase) {
                StatePurchase.SUCCESS -> {
                    // Set before close(), since finish() delivers whatever result is set at that
                    // moment.
                    setResult(paymentViewModel.resultCode)
                    close()
                }
                // The screen stays open so the plan can be bought again. Any other state leaves
                // the screen as it is.
                StatePurchase.ERROR ->
                    Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
    }

    private fun close() {
        // Compared by enum identity. A launch without the extra gives null and only finishes.
        if (intent.getSerializableExtra(PaymentViewModel.KEY_SHOW_PAYMENT_FROM) == ShowPaymentFrom.INTRO) {
            // As LoginActivity's other route to the main screen, with the login screen cleared.
            MainActivityViewModel.idCurrent = ManageDataLocal.userIdCurrent
            // NEW_TASK with CLEAR_TASK empties the task, this screen included, so back from the
            // main screen does not return here.
            startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        finish()
    }

    companion object {
        /** The privacy policy the main screen's drawer opens. */
        private const val POLICY_URL = "https://policy.example/privacy"
        private const val TERMS_URL = "https://policy.example/terms"
    }
}
