/*
 * Combines a base URL, an OkHttpClient and a Converter.Factory into a Retrofit via the
 * NetworkModule instance; the APIInterface factory takes this type.
 */
package com.priverex.follower.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideRetrofitClientFactory implements Provider {
  public static Retrofit provideRetrofitClient(NetworkModule instance, String baseURL,
      OkHttpClient okHttpClient, Converter.Factory converterFactory) {
    // A null Retrofit from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(baseURL, okHttpClient, converterFactory));
  }
}
