/*
 * Builds the OkHttpClient from a Context and a NetworkErrorHandler via the NetworkModule instance;
 * both Retrofit factories take this client type.
 */
package com.priverex.follower.di;

import android.content.Context;

import com.priverex.follower.utils.NetworkErrorHandler;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public abstract class NetworkModule_ProvideOkHttpClientFactory implements Provider {
  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      Context context, NetworkErrorHandler networkErrorHandler) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, networkErrorHandler));
  }
}
