/*
 * Creates the ApiWebService from a Retrofit named webRetrofit by calling the NetworkModule
 * instance passed in.
 */
package com.priverex.follower.di;

import com.priverex.follower.network.retrofit.ApiWebService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class NetworkModule_ProvideApiWebServiceFactory implements Provider {
  public static ApiWebService provideApiWebService(NetworkModule instance, Retrofit webRetrofit) {
    // A null service from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiWebService(webRetrofit));
  }
}
