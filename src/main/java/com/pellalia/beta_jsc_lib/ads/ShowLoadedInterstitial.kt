/*
 * Shows a loaded interstitial on the context's activity after registering show and dismiss events;
 * the dismiss handler moves to a main-thread coroutine.
 */
package com.pellalia.beta_jsc_lib.ads

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.pellalia.beta_jsc_lib.utils.extension.findActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun showLoadedInterstitial(
    interAds: InterstitialAd,
    onAdShowing: () -> Unit,
    context: Context,
    onAdDismiss: (Boolean) -> Unit,
    ids: Array<out String?>
) {
    // On dismiss: clear the splash ad, notify the caller and reload on the main thread
    AdsInterstitialManager.addEvent(interAds, onAdShowing) { dismissed ->
        CoroutineScope(Dispatchers.Main).launch {
            dismissAndReload(onAdDismiss, dismissed, context, ids)
        }
    }
    // Showing does not wait for dismissal, so isCheckingShow is released right after the show call
    // while the dismiss handler runs later.
    interAds.show(context.findActivity())
    AdsInterstitialManager.isCheckingShow.set(false)
}
