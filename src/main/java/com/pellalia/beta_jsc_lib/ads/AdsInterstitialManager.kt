/*
 * A singleton that holds shared interstitial ad state: a cache of loaded ads and a list of loads
 * still in progress. Entries in both are looked up by whether their arrayId contains a given ad
 * unit id. Each list has its own mutex (mutexData for the cache, mutex for the loading list), so
 * the two lists never block each other. canShowAds limits how often ads show, using the time
 * recorded by setTimeShowAds. loadAds and show move their work onto the IO dispatcher.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object AdsInterstitialManager {
    @JvmField
    internal var interstitialAdAllPriceSplash: InterstitialAd? = null
    /**
     * Starts at 0, so before the first setTimeShowAds call the elapsed time is the full epoch
     * millis and the interval check passes.
     */
    private var timeShowAds = 0L
    private var listInterstitialAd: MutableList<MyInterstitialAd> = mutableListOf()
    private val listMyInterstitialAdLoading: MutableList<MyInterstitialAdLoading> = mutableListOf()
    private val mutex: Mutex = Mutex()
    private val mutexData: Mutex = Mutex()
    private val isLoadingLoadAndShow: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }
    internal val isCheckingShow: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }
    private val now: Long
        get() = System.currentTimeMillis()

    internal suspend fun addInterstitialAd(item: MyInterstitialAd) {
        mutexData.withLock {
            listInterstitialAd.add(item)
        }
    }

    internal suspend fun findInterstitialAd(adUnitId: String): MyInterstitialAd? {
        return mutexData.withLock {
            listInterstitialAd.find { item ->
                item.arrayId.contains(adUnitId)
            }
        }
    }


    /**
     * Removes every cached entry whose arrayId contains the ad's unit id; place is not used.
     */
    internal suspend fun removeInterstitialAd(interstitialAd: InterstitialAd?, place: String) {
        mutexData.withLock {
            listInterstitialAd.removeIf { item -> item.arrayId.contains(interstitialAd?.adUnitId) }
        }
    }


    fun setTimeShowAds() {
        timeShowAds = now
    }

    internal fun canShowAds(delay: Long?): Boolean {
        val time = delay ?: ManageSaveLocal.getTimeShowAds()
        // A null delay falls back to the saved interval. Example: delay 30000 and last show at
        // 100000, so at now 125000 the gap is 25000 and this is false; at 130001 it is true.
        return !ManageSaveLocal.isPurchase() && !AdsManager.getIsOpenAdsShowing() && (now - timeShowAds) > time

    }


    internal fun canLoadAds(): Boolean {
        return !ManageSaveLocal.isPurchase() && ManageSaveLocal.canRequestAds()

    }


    internal suspend fun addItemLoading(item: MyInterstitialAdLoading) {
        mutex.withLock {
            listMyInterstitialAdLoading.add(item)
        }
    }

    // Kiểm tra xem quảng cáo với ID có đang được tải hay không
    internal suspend fun interAdsLoading(adsId: String): Boolean {
        return mutex.withLock {
            listMyInterstitialAdLoading.any { item -> item.arrayId.contains(adsId) }
        }
    }

    internal suspend fun updateOnResult(
        adsId: String,
        onResult: ((loadSuccess: Boolean, adsId: String?) -> Unit)?
    ) {
        mutex.withLock {
            // Only the first matching entry gets the callback; if none matches, onResult is
            // dropped.
            val result = listMyInterstitialAdLoading.find { item ->
                item.arrayId.contains(adsId)
            }
            result?.onResult = onResult
        }
    }

    internal suspend fun getOnResult(
        adsId: String
    ): ((loadSuccess: Boolean, adsId: String?) -> Unit)? {
        return mutex.withLock {
            val result = listMyInterstitialAdLoading.find { item ->
                item.arrayId.contains(adsId)
            }

            // Null both when no entry matches and when the matching entry has no callback.
            result?.onResult
        }
    }


    internal suspend fun removeItemLoading(adsId: String) {
        mutex.withLock {
            listMyInterstitialAdLoading.removeIf { item -> item.arrayId.contains(adsId) }
        }

    }


    internal suspend fun loadCore(
        adsId: String,
        context: Context,
        timoutCheck: Long
    ): Pair<InterstitialAd?, String?> {
        // Blank ids return (null, null) without starting a load.
        if (adsId.isEmpty() || adsId.isBlank()) return null to null
        // If loadCoreBody runs past timoutCheck milliseconds, the timeout yields null, which
        // becomes (null, null), the same result as a blank id.
        return withTimeoutOrNull(timoutCheck) {
            loadCoreBody(adsId, context)
        } ?: (null  to null)

    }


    internal fun addEvent(
        interstitialAd: InterstitialAd?,
        onClosed: (() -> Unit)?,
        onResult: ((dismiss: Boolean) -> Unit)?,
    ) {
        // Safe calls make a null ad a no-op, so no callback is attached.
        interstitialAd?.setImmersiveMode(true)

        interstitialAd?.fullScreenContentCallback = fullScreenCallback(onClosed, interstitialAd, onResult)

    }





    fun loadAds(context: Context, ids: Array<String>, onSuccess: (Boolean) -> Unit = {}) {
        // Each call creates a new scope that no caller holds, so the load cannot be cancelled from
        // outside and outlives the calling screen.
        CoroutineScope(Dispatchers.IO).launch {
           loadAdsBody(ids, context, onSuccess)
        }
    }

    suspend fun show(
        context: Context,
        ids: Array<String>,
        distanceTimeShow: Long?,
        onShowLoading: () -> Unit,
        onAdShowing: () -> Unit,
        onAdDismiss: (Boolean) -> Unit,
    ) {
        // The caller suspends until showInterstitialCoroutine returns.
        withContext(Dispatchers.IO) {
           showInterstitialCoroutine(distanceTimeShow, context, ids, onShowLoading, onAdShowing, onAdDismiss)
        }
    }
}
