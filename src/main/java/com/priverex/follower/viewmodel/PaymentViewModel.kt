/*
 * Wires the paywall screen to the shared BillingManager. init observes its price list and purchase
 * results with observeForever and asks for both plans' details. The observers copy prices into the
 * observable fields and forward each result, and purchase starts the flow for whichever plan
 * isSelectedYearly names. onCleared detaches both observers, and isPayingIap stays true from
 * purchase until the next result arrives.
 */
package com.priverex.follower.viewmodel

import android.app.Activity
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import com.pellalia.beta_jsc_lib.iap.BillingManager
import com.pellalia.beta_jsc_lib.iap.ResultEventPurchase
import com.pellalia.beta_jsc_lib.iap.StatePurchase
import com.priverex.follower.MyApplication
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.view.activity.iap.ShowPaymentFrom

/**
 * The paywall: the yearly plan (isPriceOne) and the weekly plan (isPriceTwo) with the prices Play
 * gives them (empty until it answers, which shows the loading marks), the plan chosen, and the
 * purchase of it through BillingManager. Only a purchase that BillingManager saves turns the
 * paywall's result into RESULT_PURCHASED.
 */
class PaymentViewModel(
    private val application: MyApplication,
    handle: SavedStateHandle
) : BaseViewModel(application, handle) {

    // The instance made at start-up (NorleTorInit.init); the key only matters if none exists yet.
    private val billingManager = BillingManager.getInstance(application, "YOUR_BASE64_PUBLIC_KEY")

    val isSelectedYearly = ObservableField(true)
    val isPayingIap = ObservableField(false)
    val isPriceOne = ObservableField(PaymentDetail(ID_YEARLY))
    val isPriceTwo = ObservableField(PaymentDetail(ID_WEEKLY))

    private val listenResultPurchase = MutableLiveData<ResultEventPurchase>()

    /** How the last purchase ended. */
    val resultPurchase: LiveData<ResultEventPurchase> get() = listenResultPurchase

    /** What the paywall hands back to the screen that opened it. */
    val resultCode: Int get() = if (BillingManager.isPurchase()) RESULT_PURCHASED else Activity.RESULT_CANCELED

    /**
     * Matches by id and takes the first hit; a list that lacks a plan leaves that plan's field as
     * it was, so its loading mark stays.
     */
    private val paymentDetailsObserver = Observer<List<PaymentDetail>> { details ->
        details.find { it.id == ID_YEARLY }?.let { isPriceOne.set(it) }
        details.find { it.id == ID_WEEKLY }?.let { isPriceTwo.set(it) }
    }

    /**
     * Clears the paying flag on every outcome, but logs to LogEventUtils only for a SUCCESS when
     * the saved state holds a ShowPaymentFrom.
     */
    private val resultObserver = Observer<ResultEventPurchase> { result ->
        isPayingIap.set(false)
        if (result.statePurchase == StatePurchase.SUCCESS) {
            handle.get<ShowPaymentFrom>(KEY_SHOW_PAYMENT_FROM)?.let { LogEventUtils.logIAP(it, result.idProduct) }
        }
        // LiveData calls this observer on the main thread, so setting the value directly is
        // allowed here.
        listenResultPurchase.value = result
    }

    init {
        billingManager.paymentDetails.observeForever(paymentDetailsObserver)
        billingManager.resultPurchase.observeForever(resultObserver)
        billingManager.queryProductDetails(listOf(ID_YEARLY, ID_WEEKLY))
    }

    fun selectYearly(isYearly: Boolean) {
        isSelectedYearly.set(isYearly)
    }

    /** Opens Play's purchase sheet for the chosen plan. */
    fun purchase(activity: Activity) {
        isPayingIap.set(true)
        // A null selection counts as weekly, since only an exact true picks the yearly id.
        billingManager.purchase(activity, if (isSelectedYearly.get() == true) ID_YEARLY else ID_WEEKLY)
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever keeps an observer until it is removed, and the manager outlives this view
        // model, so both must be detached here.
        billingManager.paymentDetails.removeObserver(paymentDetailsObserver)
        billingManager.resultPurchase.removeObserver(resultObserver)
    }

    companion object {
        const val ID_YEARLY = "premium_yearly"
        const val ID_WEEKLY = "premium_weekly"

        /** The result code the opening screens take as a completed purchase. */
        const val RESULT_PURCHASED = 304985

        const val KEY_SHOW_PAYMENT_FROM = "ShowPaymentFrom"
    }
}
