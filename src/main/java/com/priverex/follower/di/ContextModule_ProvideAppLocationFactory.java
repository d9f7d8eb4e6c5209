/*
 * Supplies the MyApplication object by passing the given Context to the shared
 * ContextModule.INSTANCE.
 */
package com.priverex.follower.di;

import android.content.Context;

import com.priverex.follower.MyApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ContextModule_ProvideAppLocationFactory implements Provider {
  public static MyApplication provideAppLocation(Context appContext) {
    // A null result from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideAppLocation(appContext));
  }
}
