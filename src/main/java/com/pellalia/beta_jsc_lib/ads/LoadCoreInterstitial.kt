/*
 * Wraps the callback-style InterstitialAd.load in a cancellable suspension, passing the
 * continuation to InterstitialLoadCallback along with the context and unit id.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loadCoreInterstitial(unitId: String, context: Context): Any? =
    suspendCancellableCoroutine { continuation ->
        InterstitialAd.load(
            context,
            unitId,
            AdRequest.Builder().build(),
            InterstitialLoadCallback(context, unitId, continuation)
        )
        // Attached after the load starts; the handler resumes with null only while still active.
        continuation.invokeOnCancellation(
            LoadCoreCancellationHandler(
                continuation = continuation,
                unitId = unitId
            )
        )
    }
