package com.pellalia.beta_jsc_lib.ads

import android.content.Context

internal suspend fun removeDismissAndReload(
    ad: MyInterstitialAd,
    onAdDismiss: (Boolean) -> Unit,
    dismissed: Boolean,
    context: Context,
    ids: Array<out String?>
) {
    // Gets an empty unit id when the wrapped ad is null.
    AdsInterstitialManager.removeInterstitialAd(ad.interstitialAd, ad.interstitialAd?.adUnitId.orEmpty())
    onAdDismiss(dismissed)
    AdsInterstitialManager.loadAds(
        context,
        ids.filterNotNull().toTypedArray()
    )
}
