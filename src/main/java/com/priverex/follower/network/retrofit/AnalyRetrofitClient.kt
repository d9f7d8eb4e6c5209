/*
 * Builds Retrofit clients for APIInterface against several Instagram base URLs, all sharing one
 * HTTP setup. Each property is a custom getter with no backing field, so every read creates a
 * fresh OkHttpClient, interceptor and Retrofit instance rather than reusing one. Every request
 * first passes through the interceptor, which hands a builder copy of the request to
 * CommonUtils.createBuilder before sending. Service methods may return RxJava 2 types through the
 * shared call adapter factory.
 */
package com.priverex.follower.network.retrofit

import com.priverex.follower.utils.CommonUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object AnalyRetrofitClient {
    /**
     * Only the connect timeout is raised to 60 seconds, so read and write timeouts keep OkHttp's
     * defaults. Each access builds a separate client with its own connection pool.
     */
    private val okHttpClient: OkHttpClient
        get() = OkHttpClient.Builder()
            .addInterceptor(requestInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * The URL is rebuilt from the original request without changes, so any change to the request
     * comes only from what CommonUtils.createBuilder applies to the builder.
     */
    private val requestInterceptor: Interceptor
        get() = Interceptor { chain ->
            chain.proceed(
                CommonUtils.createBuilder(chain.request().newBuilder())
                    .url(chain.request().url.newBuilder().build())
                    .build()
            )
        }

    val clientApp: APIInterface
        get() {
            // Retrofit requires a base URL ending in "/"; relative paths in APIInterface resolve
            // under it, so "a/b" becomes ".../api/v1/a/b".
            val baseUrl = "https://i.instagram.com/api/v1/"
            return Retrofit.Builder()
                .client(
                    okHttpClient
                )
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                    GsonConverterFactory.create()
                ).build().create(
                    APIInterface::class.java
                )
        }

    val clientAppNew: APIInterface
        get() {
            // Identical to clientApp except for the host, so the same endpoint path is sent to www
            // instead of i.
            val baseUrl = "https://www.instagram.com/api/v1/"
            return Retrofit.Builder()
                .client(
                    okHttpClient
                )
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                    GsonConverterFactory.create()
                ).build().create(
                    APIInterface::class.java
                )
        }

    /**
     * The scalars converter hands back raw String bodies; every other type falls through to Gson.
     * The host is the same as clientApp.
     */
    val clientAppScalars: APIInterface
        get() {
            val baseUrl = "https://i.instagram.com/api/v1/"
            return Retrofit.Builder()
                .client(
                    okHttpClient
                )
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                    ScalarsConverterFactory.create()
                ).addConverterFactory(GsonConverterFactory.create()).build().create(
                    APIInterface::class.java
                )
        }

    val clientRemoveAccept: APIInterface
        get() {
            // The base path here is web/ rather than api/v1/, and an endpoint path starting with
            // "/" would drop that web/ segment.
            val baseUrl = "https://www.instagram.com/web/"
            return Retrofit.Builder()
                .client(
                    okHttpClient
                )
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                    GsonConverterFactory.create()
                ).build().create(
                    APIInterface::class.java
                )
        }
}
