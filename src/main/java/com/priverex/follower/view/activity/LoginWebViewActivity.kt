/*
 * Loads the login page in a WebView with JavaScript and DOM storage on, hands each session that
 * SessionWebViewClient reports to LoginWebViewViewModel, and returns to LoginActivity when the
 * view model's state says login_success. Back, from the button or the system, first walks the page
 * history and leaves only once the web view cannot go back.
 */
package com.priverex.follower.view.activity

import android.annotation.SuppressLint
import android.webkit.CookieManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.priverex.follower.databinding.ActivityWebviewBinding
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.viewmodel.LoginWebViewViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Logging in through the network's own login page. Once the page's cookies hold a session the
 * cookie and headers are kept, the profile is loaded and the user saved, and LoginActivity routes
 * on with the new account as the current one.
 */
@AndroidEntryPoint
class LoginWebViewActivity : Hilt_LoginWebViewActivity(ActivityWebviewBinding::inflate) {
    private val loginWebViewViewModel: LoginWebViewViewModel by viewModels()

    override fun initViewModel() {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        marginStatusBar(arrayListOf(binding.btnBack))
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Each cookie and header pair starts a login in the view model; its outcome arrives
        // through state, observed in listenLiveData.
        binding.webView.webViewClient = SessionWebViewClient { cookie, headers ->
            loginWebViewViewModel.login(cookie, headers)
        }
        // A new login starts from no cookies, so the page asks for the account instead of
        // reusing the last session.
        if (intent.getBooleanExtra("is_clear_cookie", false)) {
            // The page loads only in the removal callback, after the cookies are gone, so it never
            // loads with the old session still set.
            CookieManager.getInstance().removeAllCookies { binding.webView.loadUrl(LOGIN_PAGE) }
        } else {
            binding.webView.loadUrl(LOGIN_PAGE)
        }
    }

    override fun listeners() {
        binding.btnBack.setOnClickListener { backToLogin() }
        // Tied to this activity's lifecycle through the owner argument, so the callback stops
        // handling back once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else backToLogin()
        }
    }

    /**
     * The view model keeps the cookie and headers, loads the profile and saves the account as the
     * current one; LoginActivity then routes on: as the web view's last user is the current one, it
     * checks the session again before the main screen.
     */
    override fun listenLiveData() {
        loginWebViewViewModel.state.observe(this) {
            // Anything other than login_success is shown as the error text itself, so an
            // unexpected state value still reaches the user as an error.
            if (it == "login_success") backToLogin() else CommonUtils.showMessageError(this, it)
        }
    }

    private fun backToLogin() {
        goToNewActivity(LoginActivity::class.java)
        // Finishing takes this page off the back stack, so back from LoginActivity does not return
        // to the web view.
        finish()
    }

    companion object {
        const val LOGIN_PAGE = "https://www.instagram.com/accounts/login/"
    }
}
