/*
 * Combines the web base URL, an OkHttpClient and a Converter.Factory into a second Retrofit; only
 * the URL parameter differs from the other Retrofit factory.
 */
package com.priverex.follower.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideRetrofitClientWebFactory implements Provider {
  public static Retrofit provideRetrofitClientWeb(NetworkModule instance, String baseURLWeb,
      OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClientWeb(baseURLWeb, okHttpClient, converterFactory));
  }
}
