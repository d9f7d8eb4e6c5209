/*
 * Builds the callback set on an interstitial before it is shown, turning the ad's show, dismiss
 * and failure events into the two lambdas.
 */
package com.pellalia.beta_jsc_lib.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * onAdShowing runs when the ad covers the screen; onResult gets true once the user closes it (the gap to
 * the next ad counts from then) and false when it could not be shown.
 */
internal fun fullScreenCallback(
    onAdShowing: (() -> Unit)?,
    interstitialAd: InterstitialAd?,
    onResult: ((dismiss: Boolean) -> Unit)?,
): FullScreenContentCallback = object : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        onAdShowing?.invoke()
    }

    override fun onAdDismissedFullScreenContent() {
        // Unhooking the callback on both endings lets the ad drop this object and the lambdas it
        // captured.
        interstitialAd?.fullScreenContentCallback = null
        // A failed show skips this step, so it does not restart the gap between ads.
        AdsInterstitialManager.setTimeShowAds()
        onResult?.invoke(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        interstitialAd?.fullScreenContentCallback = null
        onResult?.invoke(false)
    }
}
