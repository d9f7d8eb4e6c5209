/*
 * Pairs a nullable loaded interstitial with a list of ids, and shows a debug toast with its ad
 * unit id, or null when no ad is held.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import androidx.annotation.Keep
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellalia.beta_jsc_lib.utils.toastDebug

@Keep
data class MyInterstitialAd(
    var arrayId: List<String>, val interstitialAd: InterstitialAd?
) {
    fun toastShowTypeInter(context: Context) {
        "Show Inter: ${this.interstitialAd?.adUnitId}".toastDebug(context)
    }
}
