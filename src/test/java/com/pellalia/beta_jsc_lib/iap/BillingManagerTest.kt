/*
 * Checks that BillingManager.onPurchasesUpdated turns neither an unverifiable purchase nor a
 * cancellation into a purchase. Results arrive on resultPurchase and are gathered by a forever
 * observer; result() idles the main looper, then takes the oldest one.
 */
package com.pellalia.beta_jsc_lib.iap

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    @Test
    fun aPurchaseThatTheLicenceKeyCannotVerifyOrACancelledOneBuysNothing() {
        val app = RuntimeEnvironment.getApplication()
        Hawk.init(app).build()
        Hawk.deleteAll()
        // The instance returned is shared, and its key is what the signature below fails against.
        val billing = BillingManager.getInstance(app, "YOUR_BASE64_PUBLIC_KEY")
        val results = mutableListOf<ResultEventPurchase>()
        billing.resultPurchase.observeForever { results += it }
        fun result(): ResultEventPurchase {
            shadowOf(Looper.getMainLooper()).idle()
            // Throws if nothing was posted, so each assertion also proves that a result arrived.
            return results.removeAt(0)
        }

        // a purchase Play reports with a signature that the placeholder key cannot verify is refused
        val json = """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"premium_yearly",""" +
            """"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}"""
        val purchase = Purchase(json, "c2lnbmF0dXJl")
        // An OK response with one purchase whose signature fails still produces an ERROR, not a
        // success.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), mutableListOf(purchase))
        assertEquals(ResultEventPurchase("premium_yearly", StatePurchase.ERROR, "Purchase not verified"), result())

        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null)
        assertEquals(StatePurchase.CANCEL, result().statePurchase)
        // After both updates, the purchase flag is still unset.
        assertFalse(BillingManager.isPurchase())
    }
}
