/*
 * Handles a splash interstitial dismissal: clears the stored splash ad, forwards the dismissal
 * flag, then requests new ads.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context

internal fun dismissAndReload(
    onAdDismiss: (Boolean) -> Unit,
    dismissed: Boolean,
    context: Context,
    ids: Array<out String?>
) {
    AdsInterstitialManager.interstitialAdAllPriceSplash = null
    onAdDismiss(dismissed)
    AdsInterstitialManager.loadAds(
        context,
        ids.filterNotNull().toTypedArray()
    )
}
