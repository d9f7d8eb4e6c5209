/*
 * Creates the APIInterface from a Retrofit by calling the NetworkModule instance passed in, not a
 * shared singleton.
 */
package com.priverex.follower.di;

import com.priverex.follower.network.retrofit.APIInterface;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideApiServiceFactory implements Provider {
  public static APIInterface provideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
