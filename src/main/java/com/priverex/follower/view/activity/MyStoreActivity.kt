/*
 * Shows a single OtherApp card built from string resources with an empty imageIcon and makes this
 * activity the binding's click handler. It logs the MY_STORE flow step when the data is set. Back
 * and the back button simply finish, the info button opens the policy link, and installClick logs
 * a second flow step before opening the store page.
 */
package com.priverex.follower.view.activity

import androidx.activity.addCallback
import com.priverex.follower.R
import com.priverex.follower.bus.OtherApp
import com.priverex.follower.databinding.ActivityMyStoreBinding
import com.priverex.follower.utils.LogEventUtils
import com.priverex.follower.utils.UserFlow
import com.pellalia.beta_jsc_lib.utils.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The page a story opens: a card for another app of the publisher (its icon is the layout's own),
 * whose button opens that app's page on the store.
 */
@AndroidEntryPoint
class MyStoreActivity : Hilt_MyStoreActivity(ActivityMyStoreBinding::inflate), AdsHandleClick {

    override fun initViewModel() {

    }

    override fun initData() {
        lightStatusBar()
        marginStatusBar(arrayListOf(binding.btnBack, binding.btnInfoAdsPolicy))
        // Name, description and package name all come from resources, so changing the app on the
        // card is a resources change only.
        binding.setOtherApp(
            OtherApp(
                imageIcon = "",
                nameApp = getString(R.string.my_store_app_name),
                description = getString(R.string.my_store_app_description),
                packageName = getString(R.string.my_store_app_package)
            )
        )
        // The binding forwards the card's clicks to installClick through this handler.
        binding.setAdsHandleClick(this)
        LogEventUtils.userFlow(UserFlow.MY_STORE)
    }

    override fun listeners() {
        binding.btnBack.setOnClickListener { finish() }
        onBackPressedDispatcher.addCallback { finish() }
        binding.btnInfoAdsPolicy.setOnClickListener {
            CommonUtils.goToLink(this, POLICY_URL)
        }
    }

    override fun listenLiveData() {

    }

    /** The card's button: [uri] is the app's package name. */
    override fun installClick(uri: String) {
        LogEventUtils.userFlow(UserFlow.INSTALL_APP_STORY_SAVER)
        // The package name goes in unencoded: for com.example.app the link ends in
        // details?id=com.example.app.
        CommonUtils.goToLink(this, "https://play.google.com/store/apps/details?id=$uri")
    }

    companion object {
        /** The privacy policy the main screen's drawer opens. */
        private const val POLICY_URL = "https://policy.example/privacy"
    }
}
