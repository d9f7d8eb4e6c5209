/*
 * Bridges the ads SDK's load callbacks into a suspended coroutine: the loader suspends on the
 * continuation and one of these two methods resumes it with the outcome.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.pellalia.beta_jsc_lib.utils.toastDebug
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the load with the ad, or with null when none was served; only while the load still waits.
 */
internal class InterstitialLoadCallback(
    private val context: Context,
    private val unitId: String,
    private val continuation: CancellableContinuation<Any?>
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        "Inter onAdLoaded: $unitId".logsD()
        // A cancelled or already resumed continuation is skipped, since resuming twice throws; the
        // empty lambda is the cancellation handler, so nothing is released if cancellation races
        // this resume.
        if (continuation.isActive) continuation.resume(interstitialAd) { }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        toastDebug("Inter onAdFailedToLoad", context)
        "Inter onAdFailedToLoad: $unitId ${loadAdError.message}".logsD()
        if (continuation.isActive) continuation.resume(null) { }
    }
}
