/*
 * A singleton that connects to Play Billing when it is built, syncs the saved purchase flag from
 * the account's subscriptions, loads plan details for the paywall and runs purchases.
 * queryProductDetails fills the productDetails cache that purchase() reads, so plans must be
 * queried before one can be bought. Purchase outcomes arrive in onPurchasesUpdated, pass through
 * handlePurchase and the signature check, and reach the UI as one-off resultPurchase events.
 * Observers are fed through postValue, so the Play callbacks may run on any thread.
 */
package com.pellalia.beta_jsc_lib.iap

import android.app.Activity
import android.content.Context
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.pellalia.beta_jsc_lib.bus.PaymentDetail
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import com.pellalia.beta_jsc_lib.utils.SingleLiveEvent
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * The app's subscriptions on Google Play. The saved purchase flag (ManageSaveLocal) is the answer to
 * isPurchase; it is set from the purchases Play reports, and only from those whose signature the licence
 * key verifies. Without a connection to Play the saved flag stays as it was.
 */
class BillingManager private constructor(context: Context, private val base64Key: String) :
    PurchasesUpdatedListener {

    /**
     * Registering this object as the listener routes every purchase result to onPurchasesUpdated;
     * the pending-purchases setting lets Play return purchases that still await payment, which
     * handlePurchase reports as PENDING.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()
    private val productDetails = mutableMapOf<String, ProductDetails>()
    private val listenPaymentDetail = MutableLiveData<List<PaymentDetail>>()
    private val listenResultPurchase = SingleLiveEvent<ResultEventPurchase>()

    /** The plans the paywall shows, once Play has answered queryProductDetails. */
    val paymentDetails: LiveData<List<PaymentDetail>> get() = listenPaymentDetail

    /** How each purchase started with purchase() ended. */
    val resultPurchase: LiveData<ResultEventPurchase> get() = listenResultPurchase

    init {
        // The connection starts in the constructor, so the first getInstance call is enough to
        // start syncing the purchase flag.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) queryPurchases()
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Overwrites the saved flag with whether any returned subscription is both PURCHASED and
     * verified. An empty list clears the flag; a failed query leaves it unchanged.
     */
    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                ManageSaveLocal.setIsPurchase(purchases.any { isPurchased(it) })
            }
        }
    }

    /**
     * Requests all given ids as subscriptions in one call; a non-OK answer changes nothing and
     * posts nothing, so the paywall keeps its last list.
     */
    fun queryProductDetails(productIds: List<String>) {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, list ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            list.forEach { productDetails[it.productId] = it }
            listenPaymentDetail.postValue(list.mapNotNull { toPaymentDetail(it) })
        }
    }

    /**
     * Prices a plan from its first offer only: the last pricing phase gives the shown price and
     * any zero-priced phase marks a free trial. For example, phases of 0 and 4990000 micros give
     * the second phase's formatted price with isFreeTrial true, while a single paid phase gives
     * that phase with isFreeTrial false.
     */
    private fun toPaymentDetail(details: ProductDetails): PaymentDetail? {
        val phases = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList ?: return null
        val price = phases.lastOrNull() ?: return null
        return PaymentDetail(
            id = details.productId,
            name = details.name,
            prices = price.formattedPrice,
            priceAmountMicros = price.priceAmountMicros,
            priceCurrencyCode = price.priceCurrencyCode,
            isFreeTrial = phases.any { it.priceAmountMicros == 0L },
        )
    }

    /** Opens Play's purchase sheet for a plan that queryProductDetails has loaded. */
    fun purchase(activity: Activity, idProduct: String) {
        val details = productDetails[idProduct]
        val offerToken = details?.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (details == null || offerToken == null) {
            listenResultPurchase.postValue(ResultEventPurchase(idProduct, StatePurchase.ERROR, "Product not available"))
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
            .build()
        // launchBillingFlow only opens the sheet; an OK here posts nothing, and the real outcome
        // arrives later through onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listenResultPurchase.postValue(ResultEventPurchase(idProduct, StatePurchase.ERROR, result.debugMessage))
        }
    }

    /**
     * Cancel and error results name no product, so their events carry an empty id; an OK with a
     * null list posts nothing.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> purchases.orEmpty().forEach { handlePurchase(it) }
            BillingClient.BillingResponseCode.USER_CANCELED ->
                listenResultPurchase.postValue(ResultEventPurchase("", StatePurchase.CANCEL))
            else -> listenResultPurchase.postValue(
                ResultEventPurchase("", StatePurchase.ERROR, billingResult.debugMessage)
            )
        }
    }

    /**
     * The branch order matters: a pending purchase is not PURCHASED, so without the first branch
     * it would fail isPurchased and be reported as unverified. A verified purchase is acknowledged
     * if it is not yet, without waiting for the answer, and then the flag is set and SUCCESS
     * posted.
     */
    private fun handlePurchase(purchase: Purchase) {
        val idProduct = purchase.products.firstOrNull().orEmpty()
        when {
            purchase.purchaseState == Purchase.PurchaseState.PENDING ->
                listenResultPurchase.postValue(ResultEventPurchase(idProduct, StatePurchase.PENDING))
            !isPurchased(purchase) ->
                listenResultPurchase.postValue(ResultEventPurchase(idProduct, StatePurchase.ERROR, "Purchase not verified"))
            else -> {
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(params) {}
                }
                ManageSaveLocal.setIsPurchase(true)
                listenResultPurchase.postValue(ResultEventPurchase(idProduct, StatePurchase.SUCCESS))
            }
        }
    }

    /**
     * PENDING, any other non-PURCHASED state, or a signature that fails to verify all give false.
     */
    private fun isPurchased(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED && verify(purchase.originalJson, purchase.signature)

    /** The licence check: Play's signature over the purchase, verified with the app's public key. */
    private fun verify(signedData: String, signature: String): Boolean = try {
        // The key is decoded and parsed on every call; any decode, key or signature exception ends
        // in false, so a key that fails to parse leaves every purchase unverified.
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)))
        Signature.getInstance("SHA1withRSA").run {
            initVerify(key)
            update(signedData.toByteArray())
            verify(Base64.decode(signature, Base64.DEFAULT))
        }
    } catch (e: Exception) {
        false
    }

    companion object {
        @Volatile
        private var instance: BillingManager? = null

        /**
         * Double-checked locking on the volatile field builds one instance; only the first call's
         * key is used. The application context is kept, so the singleton holds no activity.
         */
        fun getInstance(context: Context, base64Key: String): BillingManager =
            instance ?: synchronized(this) {
                instance ?: BillingManager(context.applicationContext, base64Key).also { instance = it }
            }

        /**
         * Reads only the saved flag, so it answers without a Play connection and can lag until
         * queryPurchases or a new purchase updates it.
         */
        fun isPurchase(): Boolean = ManageSaveLocal.isPurchase()
    }
}
