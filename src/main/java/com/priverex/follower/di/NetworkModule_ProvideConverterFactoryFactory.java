/*
 * Obtains the Retrofit Converter.Factory from the NetworkModule instance; both Retrofit factories
 * take one.
 */
package com.priverex.follower.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Converter;

public abstract class NetworkModule_ProvideConverterFactoryFactory implements Provider {
  public static Converter.Factory provideConverterFactory(NetworkModule instance) {
    // A null factory throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
  }
}
