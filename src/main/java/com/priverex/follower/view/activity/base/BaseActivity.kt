/*
 * Provides a generic base activity that inflates a data-binding layout through the constructor's
 * inflate function, draws edge to edge behind transparent system bars and applies a default font
 * to inflated views. During onCreate it sets up the binding, the payment result launcher and the
 * Glide request manager, then calls the four abstract hooks, so subclasses can use binding and
 * glide inside them. Interstitial ads go through AdsManager first and fall back to Appodeal. The
 * isShowingAds flag is shared by both paths and blocks overlapping requests. Subclasses also get
 * helpers that turn system bar heights into margins, plus hooks for saved state and a finished
 * purchase.
 */
package com.priverex.follower.view.activity.base

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.priverex.follower.R
import com.priverex.follower.view.activity.iap.PaymentActivity
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.viewmodel.LoadAdsViewModel
import com.pellalia.beta_jsc_lib.ads.AdsInterstitialManager
import com.pellalia.beta_jsc_lib.ads.AdsManager
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.launch

/**
 * inflate is called once in onCreate with a null parent and attachToParent false, and the
 * resulting root becomes the content view.
 */
abstract class BaseActivity<Binding: ViewDataBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding) :
    AppCompatActivity() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding
        protected set

    private var mActivityResultPayment: ActivityResultLauncher<Intent>? = null

    /**
     * Set when showAds starts and cleared on every completion path, whether AdsManager or Appodeal
     * handles the ad.
     */
    private var isShowingAds: Boolean = false
    private val loadAdsViewModel by viewModels<LoadAdsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate. FLAG_LAYOUT_NO_LIMITS lets content draw under
        // both system bars, which is why the margin helpers below exist.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)

        binding = inflate.invoke(LayoutInflater.from(this), null, false)
        // Lets LiveData expressions in the layout update while this activity is active.
        binding.lifecycleOwner = this

        // registerForActivityResult must run before the activity reaches STARTED, and onCreate
        // meets that. Only the one result code calls purchaseSuccess; cancels and any other codes
        // are ignored.
        mActivityResultPayment = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // result code returned by the payment screen after a purchase
            if (it.resultCode == 304985) {
                purchaseSuccess()
            }
        }
        setContentView(binding.root)

        // Assigned before the hooks run, so initData and the others can already load images.
        glide = Glide.with(this)

        // The hooks run in this fixed order: initViewModel, initData, listeners, listenLiveData.
        initViewModel()
        initData()
        listeners()
        listenLiveData()

        val appKey = getString(R.string.appodeal_id)
        // Runs on each creation of any subclass, and its completion callback ignores its argument.
        Appodeal.initialize(
            this, appKey, 67
        ) { _ ->

        }
    }

    open fun purchaseSuccess() {}

    fun showPayment(showPaymentFrom: ShowPaymentFrom) {
        val mPaymentIntent = Intent(this, PaymentActivity::class.java)
        mPaymentIntent.putExtra("ShowPaymentFrom", showPaymentFrom)
        // Before onCreate the launcher is null, so the safe call makes this a no-op.
        mActivityResultPayment?.launch(mPaymentIntent)
    }

    open fun onSaveState(outState: Bundle) {}

    open fun onRestoreState(savedInstanceState: Bundle) {}

    lateinit var glide: RequestManager

    abstract fun initData()

    abstract fun initViewModel()

    abstract fun listeners()

    abstract fun listenLiveData()

    protected fun lightStatusBar() {
        // The assignment replaces every other visibility flag with only the light-status-bar flag,
        // which gives dark icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    protected fun darkStatusBar() {
        // Zero clears every visibility flag, including the light-status-bar one.
        window.decorView.systemUiVisibility = 0
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs on every attach and replaces the global ViewPump config with the same font setup.
        // Wrapping the context sends inflation through the interceptor, so views without a
        // fontPath attribute get Roboto-Regular.
        ViewPump.init(
                ViewPump.builder()
                    .addInterceptor(
                        CalligraphyInterceptor(
                            CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                        )
                    )
                    .build()
        )
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    protected fun loadImage(res: Int, v: View) {
        // v must be an ImageView, or the cast throws ClassCastException.
        glide.load(res).into(v as ImageView)
    }

    protected fun loadImage(res: String?, v: View, placeHolder: Int?) {
        // The same drawable is used both while loading and when the load fails.
        if (placeHolder != null) {
            glide.load(res).placeholder(placeHolder).error(placeHolder).into(v as ImageView)
        } else {
            glide.load(res).into(v as ImageView)
        }
    }

    fun goToNewActivity(activity: Class<*>) {
        startActivity(Intent(this, activity))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        onSaveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        onRestoreState(savedInstanceState)
    }


    open fun getNavigationBarHeight(): Int {
        var result = 0
        // getIdentifier returns 0 when no such resource exists, so the result stays 0.
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Each call adds to the current margin. For example, a topMargin of 16px with a 72px status
     * bar becomes 88px, and a second call makes it 160px. Every view must have
     * ConstraintLayout.LayoutParams.
     */
    open fun marginStatusBar(listView: List<View>) {
        listView.forEach {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = params.topMargin + getStatusBarHeight()
            it.layoutParams = params
        }
    }


    /**
     * Works like marginStatusBar but adds the navigation bar height to bottomMargin.
     */
    open fun marginNavigationBar(listView: List<View>) {
        listView.forEach {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = params.bottomMargin + getNavigationBarHeight()
            it.layoutParams = params
        }
    }

    open fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    protected fun showAds(action: () -> Unit) {
        // While an ad is in progress a second call returns here, so its action is dropped, not
        // queued.
        if (isShowingAds) return
        isShowingAds = true
        // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed.
        this.lifecycleScope.launch {
            AdsManager.showInterstitialAd(
                this@BaseActivity,
                arrayOf(ManageSaveLocal.getInterUnitAds())
            ) {
                if (it) {
                    isShowingAds = false
                    action.invoke()
                } else {
                    // When AdsManager reports false, Appodeal is tried. The wrapper still clears
                    // the flag before running the caller's action.
                    showAdsAppodeal(action@{
                        isShowingAds = false
                        action.invoke()
                    })
                }
            }
        }
    }

    protected fun showAdsAppodeal(action: () -> Unit) {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            // Close, show failure and expiry each clear the flag and run the action once. The
            // other four callbacks do nothing.
            Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
                override fun onInterstitialLoaded(isPrecache: Boolean) {

                }

                override fun onInterstitialFailedToLoad() {

                }

                override fun onInterstitialShowFailed() {
                    isShowingAds = false
                    action.invoke()
                }

                override fun onInterstitialShown() {

                }

                override fun onInterstitialClicked() {

                }

                override fun onInterstitialClosed() {
                    isShowingAds = false
                    action.invoke()
                }

                override fun onInterstitialExpired() {
                    isShowingAds = false
                    action.invoke()
                }

            })
            // Called just before Appodeal.show.
            AdsInterstitialManager.setTimeShowAds()
            Appodeal.show(this, Appodeal.INTERSTITIAL)
        } else {
            // With no loaded interstitial the action runs at once, so the caller never waits.
            isShowingAds = false
            action.invoke()
        }

    }

    override fun onTrimMemory(level: Int) {
        // Glide always trims at TRIM_MEMORY_MODERATE, whatever level the system passes. The
        // superclass then gets the real level.
        Glide.get(this).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE)
        super.onTrimMemory(level)
    }
}
