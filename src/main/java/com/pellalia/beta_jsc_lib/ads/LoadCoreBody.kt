/*
 * Loads a single id and pairs the ad with that id.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * The ad loaded for adsId with the id it came from, or (null, null) when none was served.
 */
internal suspend fun loadCoreBody(adsId: String, context: Context): Pair<InterstitialAd?, String?> {
    // Any result that is not an InterstitialAd, null included, gives (null, null).
    val ad = loadCore(adsId, context) as? InterstitialAd ?: return null to null
    return ad to adsId
}
