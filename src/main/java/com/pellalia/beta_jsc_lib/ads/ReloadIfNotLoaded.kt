/*
 * Reports false to the caller, releases isCheckingShow, then starts loading the non-null ids
 * unless idAds already has a load in progress.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context

internal suspend fun reloadIfNotLoaded(
    onAdDismiss: (Boolean) -> Unit,
    idAds: String,
    context: Context,
    ids: Array<out String?>
) {
    onAdDismiss(false)
    AdsInterstitialManager.isCheckingShow.set(false)
    if (!AdsInterstitialManager.interAdsLoading(idAds)) {
        AdsInterstitialManager.loadAds(
            context,
            ids.filterNotNull().toTypedArray()
        )
    }
}
