/*
 * Drives AdsManager.showInterstitialAd through its refusal cases in one test. setUp clears Hawk,
 * allows ad requests, gives the device an internet connection and runs main-dispatcher work
 * inline. The test then places ServedAd instances straight into AdsInterstitialManager's pool. It
 * records each boolean answer the call reports and checks both the answers and how often each ad's
 * show ran.
 */
package com.pellalia.beta_jsc_lib.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.orhanobut.hawk.Hawk
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsManagerTest {

    /** An interstitial that the pool holds as if the ad network had served it. */
    private class ServedAd(override val adUnitId: String) : InterstitialAd() {
        /**
         * Counts show calls, so the test can tell a refusal from a display.
         */
        var shown = 0
        /**
         * The library sets this before showing; the test later calls its dismiss method to act out
         * the user closing the ad.
         */
        override var fullScreenContentCallback: FullScreenContentCallback? = null
        override fun setImmersiveMode(immersiveModeEnabled: Boolean) {}
        override fun show(activity: Activity) {
            shown++
            fullScreenContentCallback?.onAdShowedFullScreenContent()
        }
    }

    @Before
    fun setUp() {
        // the library hops to the main dispatcher for its callbacks; run them where they are posted
        Dispatchers.setMain(Dispatchers.Unconfined)
        val app = RuntimeEnvironment.getApplication()
        Hawk.init(app).build()
        // Cleared at each start, so nothing an earlier test saved, such as a purchase flag,
        // carries over.
        Hawk.deleteAll()
        Hawk.put("can_request_ads", true)
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    @After
    fun tearDown() {
        Dispatchers.resetMain()
    }

    @Test
    fun theInterstitialShowsOnlyForAnUnpaidUserPastTheGapWithAnAdLoaded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun serve(id: String) = ServedAd(id).also {
            runBlocking { AdsInterstitialManager.addInterstitialAd(MyInterstitialAd(listOf(id), it)) }
        }
        val results = mutableListOf<Boolean>()
        // Each call appends one answer to results; with gap null the test passes no gap of its
        // own.
        fun show(id: String, gap: Long? = null) = runBlocking {
            AdsManager.showInterstitialAd(activity, arrayOf(id), gap) { results += it }
        }

        // unpaid, first ad, one loaded: it shows, and closing it answers true
        val first = serve("unit-a")
        show("unit-a")
        assertEquals(1, first.shown)
        first.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertEquals(listOf(true), results)

        // the next one right after is refused: the stored gap counts from the close
        val second = serve("unit-a")
        show("unit-a")
        // a purchaser sees none, even past the gap
        Thread.sleep(5)
        ManageSaveLocal.setIsPurchase(true)
        show("unit-a", gap = 0)
        // Reset so that the last calls are refused or shown for reasons other than a purchase.
        ManageSaveLocal.setIsPurchase(false)
        // nothing loaded for the unit asked for
        show("unit-b", gap = 0)
        // One true from the close, then three refusals: too soon, paid, and unit-b with nothing
        // loaded.
        assertEquals(listOf(true, false, false, false), results)
        assertEquals(0, second.shown)

        // the same loaded ad shows once nothing stands in the way
        show("unit-a", gap = 0)
        assertEquals(1, second.shown)
    }
}
