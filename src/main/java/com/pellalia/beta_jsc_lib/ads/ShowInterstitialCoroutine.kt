/*
 * Decides whether to show an interstitial and which one. A guard flag blocks overlapping checks,
 * then consent, timing and network gates run. A preloaded splash ad is shown first if present,
 * otherwise the pooled ad for the first id, otherwise the reload path.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import com.pellalia.beta_jsc_lib.utils.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdsInterstitialManager.showInterstitialCoroutine(
    distanceTimeShow: Long?,
    context: Context,
    ids: Array<String>,
    onShowLoading: () -> Unit,
    onAdShowing: () -> Unit,
    onAdDismiss: (Boolean) -> Unit
) {

    // 1. Kiểm tra cờ kiểm tra độc quyền ngay lập tức
    if (isCheckingShow.get()) return
    // While this flag is set, a concurrent caller returns at the check above without any callback.
    isCheckingShow.set(true)
    val canShowMyAds = ManageSaveLocal.canRequestAds() && canShowAds(distanceTimeShow) && NetworkHelper(context).isNetworkConnected()
    // When any gate fails, the flag is cleared and false is reported on the main thread, so the
    // caller can continue without an ad.
    if (!canShowMyAds) {
        isCheckingShow.set(false)
        withContext(Dispatchers.Main) { onAdDismiss(false) }
        return
    }


    //have show all interAds
    interstitialAdAllPriceSplash?.let { ads ->
        onShowLoading()
        withContext(Dispatchers.Main) { showLoadedInterstitial(ads, onAdShowing, context, onAdDismiss, ids) }
        return
    }
    //1,----------------------- Case with Show By Pool----------------------------------
    val id = ids.firstOrNull()
    val interAd = id?.let { findInterstitialAd(it) }
    interAd?.toastShowTypeInter(context)
    if (interAd != null)  {
        interAd.arrayId.toString().logsD() //showListAds
        onShowLoading()
        withContext(Dispatchers.Main) { showMyInterstitial(interAd, onAdShowing, context, onAdDismiss, ids) }
    } else {
        // When ids is empty, id is null, so nothing runs and no callback fires.
        withContext(Dispatchers.Main) { id?.let { reloadIfNotLoaded(onAdDismiss, it, context, ids) } }
    }
}
