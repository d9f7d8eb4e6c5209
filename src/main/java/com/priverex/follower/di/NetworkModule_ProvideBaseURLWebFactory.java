/*
 * Reads the second, web base URL string from the NetworkModule instance passed in.
 */
package com.priverex.follower.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideBaseURLWebFactory implements Provider {
  public static String provideBaseURLWeb(NetworkModule instance) {
    // A null URL throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseURLWeb());
  }
}
