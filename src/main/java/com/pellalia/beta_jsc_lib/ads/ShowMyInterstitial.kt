/*
 * Shows the interstitial inside a MyInterstitialAd wrapper on the context's activity, registering
 * events first so the dismiss callback is in place before showing.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.pellalia.beta_jsc_lib.utils.extension.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun showMyInterstitial(
    ad: MyInterstitialAd,
    onAdShowing: () -> Unit,
    context: Context,
    onAdDismiss: (Boolean) -> Unit,
    ids: Array<out String?>
) {
    // On dismiss: drop the shown ad from the cache, notify the caller and reload
    AdsInterstitialManager.addEvent(ad.interstitialAd, onAdShowing) { dismissed ->
        CoroutineScope(Dispatchers.Main).launch {
            removeDismissAndReload(ad, onAdDismiss, dismissed, context, ids)
        }
    }
    // When the wrapped ad is null nothing is shown, yet isCheckingShow is still cleared below.
    ad.interstitialAd?.show(context.findActivity())
    AdsInterstitialManager.isCheckingShow.set(false)
}
