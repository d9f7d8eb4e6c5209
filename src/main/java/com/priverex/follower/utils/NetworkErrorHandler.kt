/*
 * Runs on every request. It fails fast when offline, passes successful responses through
 * unchanged, and for the rest reads an error message from the body before throwing.
 */
package com.priverex.follower.utils

import android.app.Application
import com.google.gson.JsonParser
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor of the app's OkHttp client. The Retrofit calls return Response objects and never
 * throw for an HTTP error, so this turns every answer that is not a success into an IOException
 * whose message is the texts the screens match: the server's "message" (for example
 * "login_required" or "rate limited") when the body has one, otherwise "HTTP <code>" (for
 * example "HTTP 404" for an account that cannot be seen, "HTTP 429"). Without a network the call
 * fails at once with the no-connection text.
 */
class NetworkErrorHandler @Inject constructor(private val application: Application) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before proceed, so no request leaves the device while offline.
        if (!InternetConnection.checkConnection(application)) {
            throw UnknownHostException("No address associated with hostname")
        }
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val message = try {
            // peekBody reads a copy of at most MAX_ERROR_BODY bytes. A body that is not a JSON
            // object, or a message that is an array or object, ends as null.
            JsonParser.parseString(response.peekBody(MAX_ERROR_BODY).string())
                .asJsonObject.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: Exception) {
            null
        }
        // The response is never returned, so it is closed here. Its code stays readable after
        // closing.
        response.close()
        throw IOException(if (message.isNullOrEmpty()) "HTTP ${response.code}" else message)
    }

    private companion object {
        const val MAX_ERROR_BODY = 64L * 1024
    }
}
