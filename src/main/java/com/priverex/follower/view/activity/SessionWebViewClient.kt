/*
 * Captures a login session from the web view. Every request the page makes is scanned for headers
 * named in ManageDataLocal.header. Every finished page is checked for the three session cookies.
 * Gathered headers pile up across pages and are never cleared, so each callback gets everything
 * seen since this client was made. onSession can fire again on any later page that still has a
 * session.
 */
package com.priverex.follower.view.activity

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.priverex.follower.utils.ManageDataLocal
import java.util.concurrent.ConcurrentHashMap

/**
 * Watches the login page. The page's own requests carry the headers that the app's requests send:
 * those of ManageDataLocal's list are gathered, under the list's spelling. Each time a page
 * finishes with a session in its cookies (ds_user_id, sessionid and csrftoken, none empty),
 * onSession gets the cookie and the headers, the web view's user agent among them.
 */
class SessionWebViewClient(
    private val onSession: (cookie: String, headers: Map<String, String>) -> Unit
) : WebViewClient() {
    /**
     * Concurrent because shouldInterceptRequest runs off the main thread, while onPageFinished
     * reads the map on it.
     */
    private val headers = ConcurrentHashMap<String, String>()

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        request.requestHeaders.forEach { (key, value) ->
            val name = ManageDataLocal.header.firstOrNull { it.equals(key, ignoreCase = true) }
            if (name != null && value.isNotEmpty()) headers[name] = value
        }
        // Null lets the web view load the request itself; this hook only reads headers.
        return null
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val cookie = CookieManager.getInstance().getCookie(url) ?: return
        // "a=1; b=2" becomes a to 1, b to 2. A part without "=" maps its name to "". A repeated
        // name keeps its last value.
        val values = cookie.split(";").associate { it.substringBefore("=").trim() to it.substringAfter("=", "").trim() }
        if (SESSION_KEYS.any { values[it].isNullOrEmpty() }) return
        // The user agent is added on the right of plus, so it replaces any User-Agent gathered
        // from the requests.
        onSession(cookie, headers + ("User-Agent" to view.settings.userAgentString))
    }

    private companion object {
        val SESSION_KEYS = listOf("ds_user_id", "sessionid", "csrftoken")
    }
}
