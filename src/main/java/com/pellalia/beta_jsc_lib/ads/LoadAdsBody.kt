/*
 * Fills the interstitial pool that AdsInterstitialManager keeps, keyed by the first non-blank id,
 * and reports every outcome on the main thread. Overlapping calls for one key share a single load:
 * the first caller registers a loading item and later callers chain their callbacks onto it.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one interstitial for the ids into the pool, trying them in the order given (the first that fills
 * wins). Nothing loads for a purchaser or before ads may be requested; an id list already in the pool is
 * not loaded again, and a caller that comes while it loads is told when that load ends.
 */
internal suspend fun loadAdsBody(ids: Array<String>, context: Context, onSuccess: (Boolean) -> Unit) {
    // Blank ids are dropped first, so ["", "a", "b"] loads under key "a" and tries "a" and then
    // "b".
    val arrayId = ids.filter { it.isNotBlank() }
    val key = arrayId.firstOrNull()
    if (key == null || !AdsInterstitialManager.canLoadAds()) {
        withContext(Dispatchers.Main) { onSuccess(false) }
        return
    }
    if (AdsInterstitialManager.interAdsLoading(key)) {
        val before = AdsInterstitialManager.getOnResult(key)
        // Each newcomer wraps the callback before it, so when the load ends all waiters run in the
        // order they arrived.
        AdsInterstitialManager.updateOnResult(key) { loadSuccess, adsId ->
            before?.invoke(loadSuccess, adsId)
            onSuccess(loadSuccess)
        }
        return
    }
    if (AdsInterstitialManager.findInterstitialAd(key) != null) {
        withContext(Dispatchers.Main) { onSuccess(true) }
        return
    }
    AdsInterstitialManager.addItemLoading(MyInterstitialAdLoading(arrayId) { loadSuccess, _ -> onSuccess(loadSuccess) })
    var result: Pair<InterstitialAd?, String?> = null to null
    for (id in arrayId) {
        result = AdsInterstitialManager.loadCore(id, context, ManageSaveLocal.getTimeOutLoadInter())
        if (result.first != null) break
    }
    result.first?.let { AdsInterstitialManager.addInterstitialAd(MyInterstitialAd(arrayId, it)) }
    // The callback is read just before the item is removed, so it includes every caller that
    // chained on while the load ran.
    val onResult = AdsInterstitialManager.getOnResult(key)
    AdsInterstitialManager.removeItemLoading(key)
    withContext(Dispatchers.Main) { onResult?.invoke(result.first != null, result.second) }
}
