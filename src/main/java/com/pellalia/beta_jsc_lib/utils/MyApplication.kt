/*
 * Keeps one app-open ad for the whole process. It loads the ad through a three-tier waterfall of
 * unit ids, caches it with its load time, and shows it when the process returns to the foreground.
 * The application registers itself for activity callbacks, to track the current started activity,
 * and for process lifecycle events, whose ON_START drives the display.
 * ManageSaveLocal.allowLoadAndShowOpenAds chooses the display path: loadAndShow loads on demand
 * behind a loading dialog, while showAdIfAvailable only shows a cached ad and schedules a reload.
 * The shared isShowingAd flag and the inner isLoadingAd flag keep shows and loads from
 * overlapping.
 */
package com.pellalia.beta_jsc_lib.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.pellalia.beta_jsc_lib.ads.AdsManager
import com.pellalia.beta_jsc_lib.iap.BillingManager
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Subclasses put their own startup code in initApplication, which runs at the end of onCreate
 * after the ad manager exists.
 */
abstract class MyApplication() : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Last activity seen in onActivityStarted while no ad was showing. Ads are loaded and shown
     * against it, and it is cleared when that activity is destroyed.
     */
    private var currentActivity: Activity? = null
    /**
     * Stays false until the first foreground event in load-and-show mode, so the cold start itself
     * never triggers an app-open ad.
     */
    private var isOnResumed = false
    /**
     * Assigned in onCreate before initApplication runs.
     */
    private lateinit var appOpenAdManager: AppOpenAdManager

    /**
     * Owns the cached ad, its timestamps, the load guard and the loading dialog; onCreate creates
     * one instance per application.
     */
    inner class AppOpenAdManager {
        var appOpenAd: AppOpenAd? = null
        /**
         * Epoch milliseconds of the last successful load; isAdAvailable treats the ad as stale
         * four hours after this.
         */
        var loadTime: Long = 0 // Thời gian load quảng cáo
        /**
         * Guards against concurrent loads: callers claim it with compareAndSet, and loadAd and
         * loadAndShow reset it on each of their completion paths.
         */
        private val isLoadingAd by lazy { AtomicBoolean(false) }

        /**
         * At most one dialog is tracked. Showing a new one dismisses any that is still visible,
         * and hiding clears the reference.
         */
        private var loadingDialog: LoadingDialog? = null

        // store current time show ads
        var showAdsTime: Long = 0

        /**
         * Exceptions from creating or showing the dialog are swallowed, so an unusable activity
         * just means no dialog appears.
         */
        private fun showLoadingDialog(activity: Activity) {
            try {
                if (loadingDialog?.isShowing == true) {
                    loadingDialog?.dismiss()
                }
                loadingDialog = LoadingDialog(activity)
                loadingDialog?.show()
            } catch (e: Exception) {
                e.message
            }
        }

        private fun hideLoadingDialog() {
            try {
                loadingDialog?.dismiss()
                loadingDialog = null
            } catch (e: Exception) {
                e.message
            }
        }

        /**
         * Loads one unit id and reports whether an ad arrived, storing it in appOpenAd and
         * loadTime on success. An empty id returns false at once, without a request. The
         * callback-based load is bridged into a suspension, and withTimeoutOrNull turns any result
         * slower than 20000 ms into false.
         */
        private suspend fun loadCore(unitId: String, activity: Activity) : Boolean {
            if(unitId.isEmpty()) return false

            return withTimeoutOrNull(20000L) {
                // The SDK load is issued from the main thread; the callbacks below resume the
                // suspended caller.
                withContext(Dispatchers.Main) {
                    suspendCancellableCoroutine<Boolean> { continuation ->

                        val request = AdRequest.Builder().build()
                        AppOpenAd.load(
                            activity,
                            unitId,
                            request,
                            object : AppOpenAd.AppOpenAdLoadCallback() {

                                override fun onAdLoaded(ad: AppOpenAd) {
                                    appOpenAd = ad
                                    loadTime = Date().time
                                    toastDebug("Open Ads onAdLoaded", activity)
                                    // The isActive checks make sure the continuation is resumed at
                                    // most once, even after the timeout has cancelled it.
                                    if (continuation.isActive) continuation.resume(true){}
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    toastDebug("Ads Open onAdFailedToLoad", activity)
                                    loadAdError.message
                                    if (continuation.isActive) continuation.resume(false){}
                                }
                            })

                        continuation.invokeOnCancellation {
                            if (continuation.isActive) continuation.resume(false) {}
                        }
                    }
                }
            } ?: false // Trả về false nếu hết 20 giây mà vẫn chưa có kết quả
        }

        /**
         * Fills the cache through the tiers high, medium, then default, stopping at the first tier
         * that loads and pausing one second between tiers. If every tier times out, the worst case
         * is 20 + 1 + 20 + 1 + 20 = 62 seconds. It returns without loading when purchased, when
         * ads may not be requested, or when a fresh ad is already cached.
         */
        suspend fun loadAd(activity: Activity) {
            withContext(Dispatchers.IO) { // Bắt đầu luồng nền

                if (BillingManager.isPurchase()) return@withContext // Không load nếu đã mua

                if (!ManageSaveLocal.canRequestAds()) return@withContext // Chưa đủ điều kiện

                if (isAdAvailable()) return@withContext // Đã có ad thì ko load lại

                // Đang load thì return; otherwise isLoadingAD is set TRUE in the same step
                if (!isLoadingAd.compareAndSet(false, true)) return@withContext

                // Đk đầu tiên là Ad tầng cao
                if (loadCore(ManageSaveLocal.getOpenHighUnitAds(), activity)) {
                    isLoadingAd.set(false) // Reset
                    return@withContext
                }

                delay(1000L) // Delay 1s

                // Load Ad tầng thấp hơn
                if (loadCore(ManageSaveLocal.getOpenMediumUnitAds(), activity)) {
                    isLoadingAd.set(false)
                    return@withContext
                }

                delay(1000L)

                // The last tier's result is not checked; the flag is reset either way.
                loadCore(ManageSaveLocal.getOpenUnitAds(), activity)

                isLoadingAd.set(false)

            }
        }

        /**
         * Loads an ad while a loading dialog covers the screen, then shows it only if it arrived
         * within getTimeOutLoadOpenAds milliseconds. Two coroutines race: one holds the dialog for
         * the timeout, and the other runs the waterfall without loadAd's pauses, then cancels the
         * first if it finishes before the timeout. Only appOpenAd being non-null is checked, so a
         * cached ad of any age skips both coroutines and is shown directly.
         */
        suspend fun loadAndShow(activity: Activity) {
            withContext(Dispatchers.IO) {

                if (BillingManager.isPurchase()) return@withContext
                if (!ManageSaveLocal.canRequestAds()) return@withContext
                if (!isLoadingAd.compareAndSet(false, true)) return@withContext

                // Dùng để kiểm soát xem liệu thời gian dialogWait quản cao có vượt qua timeout hay k, nếu có k cho show
                val isEndShowDialog = Ref.BooleanRef()

                // qúa trình show dialog kèm loading. Là Async vì nó sẽ chờ nên dùng Async để chạy song song
                val job1 = CoroutineScope(Dispatchers.IO).async {
                    // QUAN TRỌNG: Kiểm tra trước
                    // Nếu đã check rằng đã load xong thì thoát khỏi Async
                    if (appOpenAd != null) return@async

                    // The dialog only appears when nothing is cached yet.
                    withContext(Dispatchers.Main) { showLoadingDialog(activity) }
                    try {
                        // Example: with a 5000 ms timeout and a load finishing at 3000 ms, job2
                        // cancels this delay, the flag stays false and the ad is shown. If the
                        // load takes 6000 ms, the flag becomes true at 5000 ms and the ad stays
                        // cached without being shown.
                        delay(ManageSaveLocal.getTimeOutLoadOpenAds())
                        isEndShowDialog.element = true
                    } catch (e: CancellationException) {
                        e.message
                    } finally {
                        // Runs on both timeout and cancellation; a fresh Main-scope launch is used
                        // because this coroutine may already be cancelled.
                        CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) { hideLoadingDialog() }
                    }
                }

                val job2 = CoroutineScope(Dispatchers.IO).async {
                    if (appOpenAd != null) return@async

                    if (loadCore(ManageSaveLocal.getOpenHighUnitAds(), activity)) {
                    } else if (loadCore(ManageSaveLocal.getOpenMediumUnitAds(), activity)) {
                    } else {
                        loadCore(ManageSaveLocal.getOpenUnitAds(), activity)
                    }
                    // After a timeout, job1 has already completed, so it is only cancelled while
                    // its delay is still pending.
                    if (!isEndShowDialog.element) {
                        job1.cancel()
                    }
                }

                // Awaiting a cancelled job1 throws CancellationException, which is caught so
                // execution continues to the show step.
                try {
                    // awaitAll sẽ đợi cả 2 hoặc đợi cho tới khi 1 trong số đó bị Cancel
                    awaitAll(job1, job2)
                } catch (e: CancellationException) {
                    e.message
                }

                // The guard is released before showing, so a new load may start while this ad is
                // on screen.
                isLoadingAd.set(false)
                if (isEndShowDialog.element) return@withContext // Khi TimeOut thì return

                if (appOpenAd == null)  return@withContext // Nếu ko có quản cáo thì ko hiện
                if (isShowingAd.get()) return@withContext

                // Chuyển về Main Thread cho việc hiển thị Open Ad
                appOpenAd?.let { ad ->
                    withContext(Dispatchers.Main) {
                        // Suspends until the ad is dismissed or fails to show, so loadAndShow
                        // returns only after the ad is gone.
                        suspendCancellableCoroutine<Unit> {
                            ad.apply {
                                setImmersiveMode(true) //Dính sát cạnh màn hình
                                fullScreenContentCallback = object : FullScreenContentCallback() {

                                    override fun onAdDismissedFullScreenContent() {
                                        // Clearing the reference means the next display needs a
                                        // fresh load.
                                        appOpenAd = null
                                        isShowingAd.set(false)
                                        AdsManager.setIsOpenAdsShowing(false)
                                        toastDebug("onAdDismissedFullScreenContent", activity)
                                        if (it.isActive) it.resume(Unit) {}
                                    }

                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        appOpenAd = null
                                        isShowingAd.set(false)
                                        AdsManager.setIsOpenAdsShowing(false)
                                        adError.message
                                        toastDebug("onAdFailedToShowFullScreenContent", activity)
                                        // Vẫn cần resume nếu lỗi hiển thị để tránh treo app
                                        if (it.isActive) it.resume(Unit) {}
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        toastDebug("onAdShowedFullScreenContent", activity)
                                    }
                                }


                                // Set before show, so a foreground event or activity start during
                                // the display sees the ad as on screen.
                                isShowingAd.set(true)
                                show(activity)
                                AdsManager.setIsOpenAdsShowing(true)
                            }
                        }
                    }
                }
            }
        }

        /** Check if ad was loaded less than n hours ago. */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Example: with loadTime three hours ago, 10,800,000 < 3,600,000 × 4 = 14,400,000, so
            // the ad still counts as fresh.
            val dateDifference: Long = Date().time - this.loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        /** Check if ad exists and can be shown. */
        private fun isAdAvailable(): Boolean {
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        /** Show the ad if one isn't already showing. */
        fun showAdIfAvailable(
            activity: Activity,
            onShowAdComplete: ((isSuccess: Boolean) -> Unit)? = null
        ) {
            // The callback reports true when nothing needs showing (purchased, already showing, or
            // throttled). It reports false only when no fresh ad is cached or showing fails.
            if (BillingManager.isPurchase()) {
                onShowAdComplete?.invoke(true)
                return
            }

            if (isShowingAd.get()) {
                onShowAdComplete?.invoke(true)
                return
            }

            val currentTime = System.currentTimeMillis()
            // Example: if getTimeShowOpenAds returns 30000 and the last dismissal was 10000 ms
            // ago, 10000 < 30000 and the show is skipped.
            if (currentTime - showAdsTime < ManageSaveLocal.getTimeShowOpenAds()) { // Check ban app muoons time show openAd
                onShowAdComplete?.invoke(true)
                return
            }

            if (!isAdAvailable()) {
                onShowAdComplete?.invoke(false)
                // The reload waits 5 seconds in a standalone scope that is not tied to any
                // activity lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(5000)
                    loadAd(activity)
                }
                return
            }


            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null
                    isShowingAd.set(false)
                    AdsManager.setIsOpenAdsShowing(false)
                    toastDebug("onAdDismissedFullScreenContent", activity)
                    onShowAdComplete?.invoke(true)
                    // The throttle interval starts from the dismissal, not from the show; displays
                    // made by loadAndShow never update it.
                    showAdsTime = System.currentTimeMillis()
                    CoroutineScope(Dispatchers.IO).launch { loadAd(activity) }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    isShowingAd.set(false)
                    AdsManager.setIsOpenAdsShowing(false)
                    toastDebug("onAdFailedToShowFullScreenContent", activity)
                    onShowAdComplete?.invoke(false)
                    adError.message
                    CoroutineScope(Dispatchers.IO).launch { loadAd(activity) }
                }

                override fun onAdShowedFullScreenContent() {
                    toastDebug("onAdShowedFullScreenContent", activity)
                }
            }
            isShowingAd.set(true)
            appOpenAd?.show(activity)
            AdsManager.setIsOpenAdsShowing(true)
        }
    }

    /**
     * Callbacks and the process observer are registered and the manager is created before the
     * subclass hook runs.
     */
    override fun onCreate() {
        super.onCreate()

        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager()

        initApplication()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installs secondary dex files at the earliest application hook, before onCreate runs.
        MultiDex.install(this)
    }

    open fun initApplication() {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Not updated while an ad is showing, so any activity started during an ad display is not
     * recorded as the target.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd.get()) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Any activity stop cancels the context of ApplicationScope, including an ordinary switch
        // between two activities.
        ApplicationScope.coroutineContext.cancel()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means only the recorded activity clears the reference, so a destroyed
        // activity is not kept.
        if (currentActivity === activity) currentActivity = null
    }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        if (ManageSaveLocal.getIsOffOpenAds()) return
        // Nothing happens when no activity has started yet or the recorded one was destroyed.
        val activity = currentActivity ?: return

        // In load-and-show mode the ad is fetched on demand; otherwise only an already cached ad
        // is shown.
        if(ManageSaveLocal.allowLoadAndShowOpenAds) {
            // Lần đầu tiên chỉ đánh dấu, không show
            if (!isOnResumed) {
                isOnResumed = true
                return
            }

            // Launched on Main; loadAndShow itself moves to IO, and back to Main for the dialog
            // and the display.
            CoroutineScope(Dispatchers.Main).launch {
                appOpenAdManager.loadAndShow(activity)
            }
        }else{
            appOpenAdManager.showAdIfAvailable(activity)
        }
    }

    companion object {
        /**
         * A process-wide flag shared by the manager and the lifecycle callbacks, reachable from
         * other classes through the companion.
         */
        val isShowingAd by lazy { AtomicBoolean(false) }
    }
}
