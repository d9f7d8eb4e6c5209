package com.priverex.follower.view.activity

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.ManageDataLocal

/**
 * Watches the login page. The page's own requests carry the headers that the app's requests send
 * (ManageDataLocal keeps those of its list); when a finished page's cookies hold a session
 * (ds_user_id, sessionid and csrftoken, none empty), the cookie, the user agent and the web view's
 * user id are kept and onSession runs, once.
 */
class SessionWebViewClient(private val onSession: (cookie: String) -> Unit) : WebViewClient() {
    private var isSession = false

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        request.requestHeaders.forEach { (key, value) ->
            ManageDataLocal.header.firstOrNull { it.equals(key, ignoreCase = true) }
                ?.let { ManageDataLocal.setHeader(it, value) }
        }
        return null
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val cookie = CookieManager.getInstance().getCookie(url) ?: return
        val values = cookie.split(";").associate { it.substringBefore("=").trim() to it.substringAfter("=", "").trim() }
        if (isSession || SESSION_KEYS.any { values[it].isNullOrEmpty() }) return
        isSession = true
        ManageDataLocal.cookie = cookie
        ManageDataLocal.setHeader("User-Agent", view.settings.userAgentString)
        ManageDataLocal.userIdLastFromWebView = CommonUtils.subIdLong(cookie)
        onSession(cookie)
    }

    private companion object {
        val SESSION_KEYS = listOf("ds_user_id", "sessionid", "csrftoken")
    }
}
