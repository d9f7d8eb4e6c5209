/*
 * Passes the negated timing flag to the caller, then resets isCheckingShow to false.
 */
package com.pellalia.beta_jsc_lib.ads

internal fun notifyDismissAndReset(onAdDismiss: (Boolean) -> Unit, canShowAdsWithTime: Boolean) {
    onAdDismiss.invoke(!canShowAdsWithTime)
    AdsInterstitialManager.isCheckingShow.set(false)
}
