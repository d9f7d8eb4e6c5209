// Stand-in for the Appodeal ads SDK (no registry serves it). It loads nothing: isLoaded answers false and
// show shows nothing, so the callers' own paths for "no ad" run.
package com.appodeal.ads

import android.app.Activity
import android.content.Context

object Appodeal {
    // 67, the mask the screens initialise with, is the banner view (64, shown by MainActivity) plus this.
    const val INTERSTITIAL = 3
    const val BANNER_VIEW = 64

    private var initialized = false

    fun initialize(context: Context, appKey: String, adTypes: Int, callback: (errors: List<String>?) -> Unit) {
        initialized = true
        callback(null)
    }

    fun isLoaded(adTypes: Int): Boolean = false

    /**
     * The id is ignored here, unlike Appodeal, which uses it to find the banner view.
     */
    fun setBannerViewId(bannerViewId: Int) {}

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {}

    fun show(activity: Activity, adTypes: Int): Boolean = initialized && isLoaded(adTypes)
}
