/*
 * Base for data-bound fragments: the constructor's inflate function builds the binding in
 * onCreateView, then onViewCreated runs the subclass hooks initView, initData, listener and
 * listenLiveData in that order, so listeners and observers find views already set up. It also
 * gives subclasses keyboard helpers and an interstitial ad gate that runs a follow-up action
 * afterwards. Item clicks are routed either to a detail dialog or to the follow view model shared
 * with the activity, and views can get extra bottom padding for the navigation bar.
 */
package com.priverex.follower.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.priverex.follower.bus.ShowDetailUser
import com.priverex.follower.model.UserCommon
import com.priverex.follower.view.dialog.DialogDetailUser
import com.priverex.follower.viewmodel.FollowManagerViewModel
import com.pellalia.beta_jsc_lib.ads.AdsInterstitialManager
import com.pellalia.beta_jsc_lib.ads.AdsManager
import com.pellalia.beta_jsc_lib.utils.ManageSaveLocal
import kotlinx.coroutines.launch

abstract class BaseFragment<B : ViewDataBinding>(
    private val inflate: (inflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) -> B
) : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws, so subclass hooks can rely on it only
     * from onViewCreated on.
     */
    protected lateinit var binding: B
    private lateinit var glide: RequestManager
    /**
     * Blocks overlapping calls to showAds; every completion path resets it.
     */
    private var isShowingAds = false
    /**
     * Scoped to the host activity, so sibling fragments share the same instance.
     */
    private val followManagerViewModel: FollowManagerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager adds the returned root view
        // itself.
        binding = inflate.invoke(inflater, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        glide = Glide.with(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        listener()
        listenLiveData()
    }

    protected abstract fun initView()

    protected abstract fun initData()

    protected abstract fun listener()

    protected abstract fun listenLiveData()


    protected fun showKeyboard(view: EditText) {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    protected fun hideKeyBoard(view: EditText) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected fun showAds(action: () -> Unit) {
        // Ignores calls while an ad is already in progress or the fragment is detached.
        if (!isShowingAds && isAdded) {
            isShowingAds = true
            lifecycleScope.launch {
                // Checked again inside the coroutine before requireContext, which would throw once
                // detached; clearing the flag keeps later calls from being blocked.
                if (!isAdded) {
                    isShowingAds = false
                    return@launch
                }
                AdsManager.showInterstitialAd(
                    requireContext(),
                    arrayOf(ManageSaveLocal.getInterUnitAds())
                ) {
                    // True continues straight to the action, which is still skipped if the
                    // fragment was detached in the meantime.
                    if (it) {
                        isShowingAds = false
                        if (isAdded) {
                            action()
                        }
                    } else {
                        // Fall back to Appodeal when the interstitial was not shown
                        showAdsAppodeal {
                            isShowingAds = false
                            if (isAdded) {
                                action()
                            }
                        }
                    }
                }
            }
        }
    }

    protected fun showAdsAppodeal(action: () -> Unit) {
        // A detached fragment skips the ad and runs the action at once.
        if (!isAdded) {
            action()
            return
        }
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            // The action runs on close, show failure or expiry, so the caller proceeds whatever
            // the ad's outcome.
            Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
                override fun onInterstitialLoaded(isPrecache: Boolean) {
                }

                override fun onInterstitialFailedToLoad() {
                }

                override fun onInterstitialShowFailed() {
                    action()
                }

                override fun onInterstitialShown() {
                }

                override fun onInterstitialClicked() {
                }

                override fun onInterstitialClosed() {
                    action()
                }

                override fun onInterstitialExpired() {
                    action()
                }
            })
            AdsInterstitialManager.setTimeShowAds()

            Appodeal.show(requireActivity(), Appodeal.INTERSTITIAL)
        } else {
            action()
        }
    }

    protected fun actionItemFollowClick(item: Any) {
        // ShowDetailUser is tested first, so an item of both types opens the dialog; items of
        // neither type are ignored.
        if(item is ShowDetailUser) {
            val fragment = DialogDetailUser.newInstance(
                item.id,
                item.fullName,
                item.userName,
                item.profilePicUrl
            )
            fragment.show(childFragmentManager, "")
        } else if (item is UserCommon) {
            followManagerViewModel.followWithAction(item)
        }
    }


    private val navigationBarHeight: Int
        get() {
            // Looks up the platform's navigation_bar_height dimension; getIdentifier returns 0
            // when it is missing, which gives a height of 0.
            val resourceId =
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }

    /**
     * Adds the height to the existing padding on each call, so with 16px padding and a 48px bar
     * one call gives 64px and a second call 112px.
     */
    protected fun paddingBottom(listView: List<View>) {
        for(view in listView) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom + navigationBarHeight
            )
        }
    }
}
