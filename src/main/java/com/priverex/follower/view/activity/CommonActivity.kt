/*
 * Sets up a shared base activity: it makes the window draw edge to edge, inflates the data binding
 * through the function passed to the constructor, and then calls four abstract setup hooks in a
 * fixed order. It also holds a payment result launcher that sends one result code to
 * purchaseSuccess, an interstitial ad flow with a fallback, helpers that shift views by the system
 * bar heights, Glide image loading and ViewPump font injection. The isShowingAds flag is shared by
 * showAds and showAdsAppodeal, so only one ad flow runs at a time, and each finishing path clears
 * the flag before it runs the caller's action.
 */
package com.priverex.follower.view.activity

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
import androidx.lifecycle.withResumed
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.priverex.follower.R
import com.priverex.follower.bus.ShowDetailUser
import com.priverex.follower.model.UserCommon
import com.priverex.follower.view.activity.iap.PaymentActivity
import com.priverex.follower.view.activity.iap.ShowPaymentFrom
import com.priverex.follower.view.dialog.DialogDetailUser
import com.priverex.follower.viewmodel.FollowManagerViewModel
import com.pellalia.beta_jsc_lib.ads.AdsInterstitialManager
import com.pellalia.beta_jsc_lib.ads.AdsManager
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class CommonActivity<Binding : ViewDataBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding) :
    AppCompatActivity() {

    /**
     * Assigned in onCreate before the setup hooks run, so calling loadImage before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var glide: RequestManager
    protected val followManagerViewModel by viewModels<FollowManagerViewModel>()

    /**
     * Stays null until onCreate registers it, so showPayment called earlier does nothing because
     * of the safe call.
     */
    private var mActivityResultPayment: ActivityResultLauncher<Intent>? = null
    /**
     * Blocks overlapping ad requests: showAds sets it to true, and every completion path sets it
     * back to false.
     */
    private var isShowingAds = false

    protected lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_LAYOUT_NO_LIMITS lets content draw under the status and navigation bars, which is
        // why the margin and padding helpers below exist.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        var myKey =
            getString(R.string.avocado_mango)
        // The empty lambda ignores the initialization result, so ads may not be loaded yet when
        // showAdsAppodeal is first called.
        Appodeal.initialize(
            this, myKey, 67
        ) {}
        val layoutInflater = LayoutInflater.from(this)
        // The parent is null and attach is false because setContentView attaches the root itself.
        binding = inflate(layoutInflater, null, false)
        // Lets LiveData expressions in the layout observe this activity's lifecycle.
        binding.lifecycleOwner = this
        val root = binding.root
        setContentView(root)

        // Registering in onCreate meets the rule that result launchers must be registered before
        // the activity is started.
        mActivityResultPayment =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val tag = javaClass
                // Only this exact result code counts as a purchase; any other result, including a
                // cancel, is ignored.
                if (it.resultCode == 304985) {
                    purchaseSuccess()
                }
            }

        lightStatusBar()
        glide = Glide.with(this)
        // The hooks run after the binding and glide are ready, in this order: view model, data,
        // LiveData observers, then listeners.
        initViewModel()
        initData()
        listenLiveData()
        listeners()

    }

    /**
     * Does nothing by default; subclasses override it to react to a successful payment.
     */
    open fun purchaseSuccess() {

    }

    abstract fun initViewModel()
    abstract fun initData()
    abstract fun listenLiveData()
    abstract fun listeners()

    /**
     * Passes showPaymentFrom as an extra under the key "ShowPaymentFrom".
     */
    fun showPayment(showPaymentFrom: ShowPaymentFrom) {
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("ShowPaymentFrom", showPaymentFrom)
        mActivityResultPayment?.launch(intent)
    }

    /**
     * Chooses by runtime type: a ShowDetailUser opens the detail dialog, a UserCommon goes to the
     * view model, and any other value is ignored.
     */
    protected fun actionItemFollowClick(it: Any) {
        when (it) {
            is ShowDetailUser -> {
                val dialog = DialogDetailUser.newInstance(
                    it.id,
                    it.fullName,
                    it.userName,
                    it.profilePicUrl
                )
                dialog.show(supportFragmentManager, "")
            }

            is UserCommon -> {
                followManagerViewModel.followWithAction(it)
            }
        }
    }

    /**
     * Looks up the platform dimension by name; when it is absent the identifier is 0 and the
     * method returns 0.
     */
    open fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    open fun getNavigationBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Tries the primary interstitial first and falls back to Appodeal when that reports false. If
     * a flow is already running, the call returns and this action is dropped, not queued.
     */
    protected fun showAds(action: () -> Unit) {
        if (isShowingAds) {
            return
        }
        isShowingAds = true

        lifecycleScope.launch {
            AdsManager.showInterstitialAd(
                this@CommonActivity,
                arrayOf(ManageSaveLocal.getInterUnitAds())
            ) {
                if (it) {
                    isShowingAds = false
                    action()
                } else {
                    showAdsAppodeal {
                        isShowingAds = false
                        action()
                    }
                }
            }


        }
    }

    /**
     * When no Appodeal interstitial is loaded, the action runs at once. Otherwise a close, a show
     * failure or an expiry each clear the flag and run the action. The callbacks are set globally
     * and replace any set earlier.
     */
    protected fun showAdsAppodeal(action: () -> Unit) {
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
                override fun onInterstitialLoaded(isPrecache: Boolean) {}

                override fun onInterstitialFailedToLoad() {}

                override fun onInterstitialShown() {}

                override fun onInterstitialShowFailed() {
                    isShowingAds = false
                    action()
                }

                override fun onInterstitialClicked() {}

                override fun onInterstitialClosed() {
                    isShowingAds = false
                    action()
                }

                override fun onInterstitialExpired() {
                    isShowingAds = false
                    action()
                }
            })
            // Records the show time before the ad is actually shown.
            AdsInterstitialManager.setTimeShowAds()
            Appodeal.show(this, Appodeal.INTERSTITIAL)
        } else {
            isShowingAds = false
            action()
        }
    }


    /**
     * The cast needs ConstraintLayout params; a view with another kind of parent throws
     * ClassCastException. The margin is added on every call, so with a 24px status bar two calls
     * add 48px.
     */
    open fun marginStatusBar(listView: List<View>) {
        listView.forEach {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin += getStatusBarHeight()
            it.layoutParams = params
        }

    }

    open fun marginNavigationBar(listView: List<View>) {
        listView.forEach {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin += getNavigationBarHeight()
            it.layoutParams = params
        }
    }

    /**
     * Replaces the whole systemUiVisibility value with only the light flag, which gives dark
     * status bar icons and clears any other flags.
     */
    protected fun lightStatusBar() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Adds both bar heights to the existing padding, so repeated calls keep adding to it.
     */
    open fun padding(listView: List<View>) {
        listView.forEach {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop + getStatusBarHeight(),
                it.paddingRight,
                it.paddingBottom + getNavigationBarHeight(),
            )

        }
    }

    open fun paddingBottom(listView: List<View>) {
        listView.forEach {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop,
                it.paddingRight,
                it.paddingBottom + getNavigationBarHeight(),
            )

        }
    }

    open fun paddingTop(listView: List<View>) {
        listView.forEach {
            it.setPadding(
                it.paddingLeft,
                it.paddingTop + getStatusBarHeight(),
                it.paddingRight,
                it.paddingBottom,
            )

        }
    }

    /**
     * Runs before onCreate and before any inflation, so the wrapped context lets the interceptor
     * apply the default Roboto font or a fontPath attribute to every view.
     */
    override fun attachBaseContext(newBase: Context) {
        ViewPump.init(ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                ).build())
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * v must be an ImageView, or the cast throws.
     */
    protected fun loadImage(res: Int, v: View) {
        glide.load(res).into(v as ImageView)
    }

    /**
     * The placeholder shows both while loading and on failure; without one, a failed or null load
     * shows no fallback image.
     */
    protected fun loadImage(res: String?, v: View, placeHolder: Int?) {
        if (placeHolder != null) {
            glide.load(res).placeholder(placeHolder).error(placeHolder).into(v as ImageView)
        } else {
            glide.load(res).into(v as ImageView)
        }
    }

    fun goToActivityNew(activity: Class<*>) {
        val intent = Intent(this, activity)
        startActivity(intent)
    }
}

/**
 * Waits delayTime milliseconds, then runs callback once the lifecycle is at least RESUMED, at once
 * if it already is. If the activity is destroyed first, the scope is cancelled and callback never
 * runs.
 */
fun AppCompatActivity.launchWhenResumed(delayTime: Long = 0, callback: () -> Unit) {
    lifecycleScope.launch {
        delay(delayTime)
        lifecycle.withResumed { callback() }
    }
}
