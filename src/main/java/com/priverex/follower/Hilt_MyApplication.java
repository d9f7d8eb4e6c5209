/*
 * MyApplication extends this class, which in turn extends the library's application, so Hilt's
 * setup sits between the two. The component manager hands the component to Hilt's lookups through
 * GeneratedComponentManagerHolder.
 */
package com.priverex.follower;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MyApplication, in the shape Hilt generates. It holds the singleton component, built
 * on first use from the application context module, and injects MyApplication once, before the
 * library application's onCreate runs.
 */
public abstract class Hilt_MyApplication extends com.pellalia.beta_jsc_lib.utils.MyApplication implements GeneratedComponentManagerHolder {
  /**
   * Guards against a second injection if hiltInternalInject runs again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The supplier runs only when the manager first needs the component; the context module
      // binds this application as the application context.
      return DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // MyApplication must call super.onCreate, which the CallSuper annotation requires, or
    // injection never happens.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    }
  }
}
