/*
 * Provides the HTTP stack as singletons: one OkHttpClient shared by two Retrofit instances that
 * differ only in base URL. The @Named qualifiers RETROFIT and RETROFIT_WEB tell them apart, and
 * each instance creates its own service interface. In the client, the header interceptor is added
 * first and so runs first, which means NetworkErrorHandler sees the rebuilt request and the raw
 * response. Only the connect timeout is raised to 60 seconds; the read and write timeouts stay at
 * OkHttp's defaults. Each base URL is read once, on first injection, so a later change to the
 * property or the variable takes effect only in a new process.
 */
package com.priverex.follower.di

import android.content.Context
import com.priverex.follower.network.retrofit.APIInterface
import com.priverex.follower.network.retrofit.ApiWebService
import com.priverex.follower.utils.CommonUtils
import com.priverex.follower.utils.NetworkErrorHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The two Retrofit clients: APIInterface on the API host, ApiWebService on the web host. Both
 * base URLs can be set for a run, by the system property or else the environment variable named
 * below, so that a run or a test talks to a server on this machine; unset, they are the hosts
 * that AnalyRetrofitClient names.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * A blank system property counts as unset. Example: with the property blank and
     * FOLLOWER_BASE_URL set, the variable wins.
     */
    @Provides
    @Singleton
    @Named(BASE_URL)
    fun provideBaseURL(): String = setting(BASE_URL, "FOLLOWER_BASE_URL", "https://i.instagram.com/api/v1/")

    /**
     * Resolved on its own, so overriding only one of the two URLs moves only that client.
     */
    @Provides
    @Singleton
    @Named(BASE_URL_WEB)
    fun provideBaseURLWeb(): String =
        setting(BASE_URL_WEB, "FOLLOWER_BASE_URL_WEB", "https://www.instagram.com/api/v1/")

    /**
     * Gson, as the models' @SerializedName names say.
     */
    @Provides
    @Singleton
    fun provideConverterFactory(): Converter.Factory = GsonConverterFactory.create()

    /**
     * Every request is rebuilt through CommonUtils.createBuilder (cookie, CSRF token and the
     * stored headers), then NetworkErrorHandler turns error answers into exceptions.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        @ApplicationContext context: Context,
        networkErrorHandler: NetworkErrorHandler
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(CommonUtils.createBuilder(chain.request().newBuilder()).build())
        }
        .addInterceptor(networkErrorHandler)
        .connectTimeout(60, TimeUnit.SECONDS)
        .build()

    @Provides
    @Singleton
    @Named(RETROFIT)
    fun provideRetrofitClient(
        @Named(BASE_URL) baseURL: String,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory
    ): Retrofit = retrofit(baseURL, okHttpClient, converterFactory)

    @Provides
    @Singleton
    @Named(RETROFIT_WEB)
    fun provideRetrofitClientWeb(
        @Named(BASE_URL_WEB) baseURLWeb: String,
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory
    ): Retrofit = retrofit(baseURLWeb, okHttpClient, converterFactory)

    /**
     * create returns a proxy. Retrofit checks a method's annotations only when that method is
     * first called.
     */
    @Provides
    @Singleton
    fun provideApiService(@Named(RETROFIT) retrofit: Retrofit): APIInterface =
        retrofit.create(APIInterface::class.java)

    @Provides
    @Singleton
    fun provideApiWebService(@Named(RETROFIT_WEB) webRetrofit: Retrofit): ApiWebService =
        webRetrofit.create(ApiWebService::class.java)

    /**
     * baseUrl throws IllegalArgumentException for a string that is not an http or https URL, or
     * that lacks a trailing slash. A bad override therefore fails when the first service is
     * injected.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient, converterFactory: Converter.Factory): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()

    /**
     * The system property first, then the environment variable, then the default.
     */
    private fun setting(property: String, variable: String, default: String): String =
        System.getProperty(property)?.takeIf { it.isNotBlank() }
            ?: System.getenv(variable)?.takeIf { it.isNotBlank() }
            ?: default

    companion object {
        /** System property of the API base URL (environment variable FOLLOWER_BASE_URL). */
        const val BASE_URL = "follower.base.url"
        /** System property of the web base URL (environment variable FOLLOWER_BASE_URL_WEB). */
        const val BASE_URL_WEB = "follower.base.url.web"
        /**
         * Used only inside this module, to pair each Retrofit instance with its service.
         */
        private const val RETROFIT = "retrofit"
        private const val RETROFIT_WEB = "retrofit_web"
    }
}
