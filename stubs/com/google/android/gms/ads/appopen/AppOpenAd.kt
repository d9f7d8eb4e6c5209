// Stand-in for Google Mobile Ads (play-services-ads-lite): app-open ads. Nothing is served here, so a load
// answers "no fill" at once.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class AppOpenAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun setImmersiveMode(immersiveModeEnabled: Boolean)
    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            // The callback runs before load returns, on the caller's thread; the real SDK answers
            // later, on the main thread.
            loadCallback.onAdFailedToLoad(LoadAdError(3, "No fill."))
        }
    }
}
