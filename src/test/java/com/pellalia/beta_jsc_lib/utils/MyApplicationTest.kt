/*
 * Checks that AppOpenAdManager.loadAd sends an ad request only when no purchase is saved. It tells
 * that a request was made by the failure toast the library shows when the load fails.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyApplicationTest {

    @Before
    fun setUp() {
        // the load hops to the main dispatcher; run it where it is posted
        Dispatchers.setMain(Dispatchers.Unconfined)
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
    }

    @Test
    fun theAppOpenAdIsRequestedOnlyForAUserWhoHasNotPaid() {
        Hawk.put("can_request_ads", true)
        // Ad requests are allowed and a unit id is set, so only the purchase flag differs between
        // the two loads.
        Hawk.put("open_high_unit_ads", "open-high")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // An anonymous subclass supplies an outer instance for the inner AppOpenAdManager.
        val appOpenAds = (object : MyApplication() {}).AppOpenAdManager()
        // the library's debug toast tells each answer of the ad network to a request
        fun requested(): Boolean {
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.showedToast("Ads Open onAdFailedToLoad")
        }

        ManageSaveLocal.setIsPurchase(true)
        runBlocking { appOpenAds.loadAd(activity) }
        // No toast at all, so the paid load made no request.
        assertFalse(requested())

        ManageSaveLocal.setIsPurchase(false)
        runBlocking { appOpenAds.loadAd(activity) }
        // showedToast looks at every toast shown so far; the earlier false proves this one came
        // from the unpaid load.
        assertTrue(requested())
    }
}
