/*
 * Reads the base URL string from the NetworkModule instance passed in.
 */
package com.priverex.follower.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideBaseURLFactory implements Provider {
  public static String provideBaseURL(NetworkModule instance) {
    // A null URL throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseURL());
  }
}
