/*
 * Shows a full-screen app-open ad each time the app process comes to the foreground, and keeps one
 * ad preloaded for that. On construction the instance registers for two kinds of callback:
 * per-activity callbacks, which track the activity the ad will be shown on, and the process
 * lifecycle, whose ON_START triggers showAdIfAvailable. When no ad can be shown, it calls fetchAd
 * instead. After an ad is dismissed or fails to show, it drops that ad and fetches a new one, so
 * loading and showing alternate.
 */
package com.norletor.smarttechlibrary.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import settings.AdSettings
import util.AdUnitConfig
import util.NetworkUtil
import java.util.Date

class AppOpenManager(myApplication: Application) : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private val application: Application
    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    private var loadTime: Long = 0
    private var isLoadingAd = false

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        /**
         * Lives in the companion object, so every instance shares it. It is set true only once the
         * ad reports it is on screen and cleared on dismiss; while it is true, a further ON_START
         * shows nothing.
         */
        private var isShowingAd = false
        fun setShowingAd(isShowingAd: Boolean) {
            Companion.isShowingAd = isShowingAd
        }
    }

    private fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * True only when an ad is held and it was loaded less than 4 hours ago.
     */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    /**
     * Receives process-wide events rather than single-activity ones, so ON_START fires only when
     * the app as a whole returns to the foreground.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        handleLifecycleEvent(source, event)
    }

    private fun handleLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Log.d(LOG_TAG, "onStart()")
                showAdIfAvailable()
            }
            else -> {}
        }
    }

    init {
        this.application = myApplication
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this.lifecycleObserver)
        Log.d(LOG_TAG, "on begin")
    }

    /**
     * Each entry is matched as a substring of the current activity's localClassName, so any class
     * whose name contains it is skipped.
     */
    private val excludedActivities = listOf(
        "UnLockActivity",
        "JunkCleanActivity",
        "AppManagerActivity"
    )

    private fun showAdIfAvailable() {
        Log.d("showAdIfAvailable", "${this.currentActivity?.localClassName}")

        // If any condition fails, including ads disabled in settings, a fetch runs instead so that
        // a later foregrounding may find an ad ready; an excluded screen, by contrast, returns
        // without fetching.
        if (!isShowingAd && isAdAvailable && !AdSettings.isAdDisabled()) {
            // no app-open ad on excluded screens
            for (excludedActivity in excludedActivities) {
                if (this.currentActivity?.localClassName?.contains(excludedActivity) == true) {
                    return
                }
            }

            Log.d(LOG_TAG, "Will show ad.")
            // With no tracked activity, for example after the last one was destroyed, nothing is
            // shown and the loaded ad is kept.
            currentActivity?.let {
                val fullScreenContentCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent")
                            appOpenAd = null
                            setShowingAd(false)
                            fetchAd()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // The used ad is dropped as on dismiss, and a replacement fetched.
                            appOpenAd = null
                            fetchAd()
                        }

                        override fun onAdShowedFullScreenContent() {
                            setShowingAd(true)
                        }
                    }
                // The callback is attached before show so the dismiss, fail and shown events reach
                // it.
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                appOpenAd?.show(it)
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
            fetchAd()
        }
    }

    /**
     * Age is measured in wall-clock milliseconds. For numHours 4 the limit is 4 × 3,600,000 =
     * 14,400,000 ms, and an ad loaded exactly that long ago no longer counts.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * No network, a still-valid ad or a load already in progress each return at once, so at most
     * one load runs at a time. isLoadingAd is cleared in both load callbacks.
     */
    fun fetchAd() {
        if (!NetworkUtil.isNetworkConnected(application)) return
        if (isAdAvailable) {
            return
        }
        if (isLoadingAd) return
        isLoadingAd = true
        Log.d(LOG_TAG, "fetchAd()")
        val request = createAdRequest()
        var adUnitId = AdUnitConfig.appOpenAdUnitId()

        if(adUnitId.isEmpty())
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
        if(adUnitId.isEmpty()) return

        AppOpenAd.load(
            application, adUnitId, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    // isAdAvailable measures the ad's age against this timestamp.
                    loadTime = Date().time
                    Log.d(LOG_TAG, "onAdLoaded $loadTime")
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // After a failed load there is no retry here; another load starts only when
                    // fetchAd is next called, such as on the next foregrounding.
                    Log.d(LOG_TAG, "onAdFailedToLoad: $adUnitId")
                    appOpenAd = null
                    isLoadingAd = false
                }
            })
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    /**
     * Both start and resume record the activity, so the ad is shown on whichever activity most
     * recently came forward.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    /**
     * Cleared whichever activity is destroyed, even if a different one is still on screen.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }
}
