/*
 * Acts as the entry point for interstitial ads: loading runs on an IO coroutine and showing is
 * handed to AdsInterstitialManager, unless MyApplication reports an ad already on screen. An
 * atomic flag records whether an open ad is showing, and any thread can read or set it.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.pellalia.beta_jsc_lib.utils.MyApplication
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

object AdsManager {
    private val isMobileAdsInit by lazy { AtomicBoolean(false) }
    private val isOpenAdsShowing by lazy { AtomicBoolean(false) }
    private val mutexAddData by lazy { Mutex() }
    private val listNativeAdsPool = mutableListOf<Any>()

    fun getIsOpenAdsShowing(): Boolean = isOpenAdsShowing.get()

    fun setIsOpenAdsShowing(value: Boolean) {
        isOpenAdsShowing.set(value)
    }

    fun loadInterAds(context: Context, ids: Array<String>, onSuccess: (Boolean) -> Unit = {}) {
        // A new scope is created on each call, so the caller never suspends, and nothing shown
        // here cancels the load.
        CoroutineScope(Dispatchers.IO).launch {
            AdsInterstitialManager.loadAds(context, ids, onSuccess = onSuccess)
        }
    }

    suspend fun showInterstitialAd(context: Context, ids: Array<String>, distanceTimeShow: Long? = null, onShowLoading: () -> Unit = {}, onAdShowing: () -> Unit = {}, onAdDismiss: (Boolean) -> Unit = {}) {
        withContext(Dispatchers.IO) {
            // When another ad is already showing, onAdDismiss receives false on the main thread
            // and the show path is skipped.
            if (MyApplication.isShowingAd.get()) return@withContext withContext(Dispatchers.Main) { onAdDismiss.invoke(false) }
            AdsInterstitialManager.show(context, ids, distanceTimeShow = distanceTimeShow, onShowLoading = onShowLoading, onAdShowing = onAdShowing, onAdDismiss = onAdDismiss)
        }
    }

}
