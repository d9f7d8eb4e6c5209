/*
 * Re-login sheet. init sizes and expands the sheet, clears all cookies, then loads the login page
 * in a web view whose client reports a session. loadUser stores the new cookie and headers in
 * ManageDataLocal and fetches the user on the IO dispatcher. It returns the result through
 * callBack and then dismisses. isLoading makes the first reported session the only one acted on,
 * since pages can finish with a session more than once.
 */
package com.priverex.follower.view.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priverex.follower.R
import com.priverex.follower.bus.ResultData
import com.priverex.follower.databinding.DialogWebviewBinding
import com.priverex.follower.model.User
import com.priverex.follower.network.repository.LoadUserInfoRepository
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.ManageDataLocal
import com.priverex.follower.view.activity.LoginWebViewActivity
import com.priverex.follower.view.activity.SessionWebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Logging in again when the session has ended: the login page in a sheet of the screen's height.
 * Once the page holds a new session, the profile is loaded again and the user, with the new
 * cookie, is handed to callBack; a failed load hands back null and shows the error.
 */
class BottomSheetLogin(
    context: Context,
    private val loadUserInfoRepository: LoadUserInfoRepository
) : BottomSheetDialog(context) {

    /**
     * Null until set. A session reported with no callback still saves the cookie and dismisses the
     * sheet.
     */
    var callBack: ((User?) -> Unit)? = null

    @JvmName("setCallBackListener")
    fun setCallBack(callBack: (User?) -> Unit) {
        this.callBack = callBack
    }

    /**
     * Never reset, so one sheet handles one session; logging in again needs a new sheet.
     */
    private var isLoading = false

    /**
     * Inflated in the constructor, so init can use it right away.
     */
    private val binding: DialogWebviewBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_webview, null, false)

    @SuppressLint("SetJavaScriptEnabled")
    fun init(height: Int) {
        // The same height sizes the content and is the peek height, so the sheet opens at full
        // size.
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = SessionWebViewClient { cookie, headers -> loadUser(cookie, headers) }
        // The ended session's cookies go first, so the page asks for the account again.
        CookieManager.getInstance().removeAllCookies {
            // Loaded in the removal callback, so the page starts only after the cookies are gone.
            binding.webView.loadUrl(LoginWebViewActivity.LOGIN_PAGE)
        }
        show()
    }

    /**
     * The new session's cookie and headers are kept, as after the first login, and the profile is
     * loaded once with them.
     */
    private fun loadUser(cookie: String, headers: Map<String, String>) {
        if (isLoading) return
        isLoading = true
        ManageDataLocal.cookie = cookie
        headers.forEach { (key, value) -> ManageDataLocal.setHeader(key, value) }
        // The user id comes from the new cookie; the same id is used for the fetch below.
        ManageDataLocal.userIdLastFromWebView = CommonUtils.subIdLong(cookie)
        // Tied to the dialog's lifecycle, so closing the sheet before the load ends cancels the
        // load and the callback.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // single() takes the flow's one result; a flow that emits none or several throws.
                loadUserInfoRepository.executeGetUserInfo(CommonUtils.subIdLong(cookie)).single()
            }
            // Anything but a Success holding a User gives null. The cookie is copied onto the user
            // so the caller gets it with the account.
            val user = ((result as? ResultData.Success)?.data as? User)?.apply { this.cookie = cookie }
            if (user == null) {
                // For a result that is neither a user nor an Error, the error passed is null.
                CommonUtils.showMessageError(context, (result as? ResultData.Error)?.error)
            }
            callBack?.invoke(user)
            // Dismissed after the callback in every case, success or failure.
            dismiss()
        }
    }
}
