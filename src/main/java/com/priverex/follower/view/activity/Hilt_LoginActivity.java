/*
 * Hooks LoginActivity up to Hilt. A listener added in the constructor runs inject() when
 * ComponentActivity's onCreate dispatches context availability, ahead of subclass code after
 * super.onCreate. onCreate next obtains the SavedStateHandleHolder, and onDestroy clears it. A
 * single ActivityComponentManager, built on first request, serves generatedComponent() and the
 * injector.
 */
package com.priverex.follower.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import com.priverex.follower.databinding.ActivityLoginBinding;
import com.priverex.follower.view.activity.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;

/**
 * Hilt base of LoginActivity, in the shape Hilt generates: joins the activity to the activity
 * component (injected once, when its context is available), keeps the retained component's
 * SavedStateHandleHolder, and gives by viewModels() the factory of the component's view models.
 */
public abstract class Hilt_LoginActivity extends BaseActivity<ActivityLoginBinding> implements GeneratedComponentManagerHolder {
  /**
   * Null until onCreate, and stays null for an application that is not a
   * GeneratedComponentManager.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, so double-checked locking publishes the manager safely to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice, and is set before the injector is called.
   */
  private boolean injected = false;

  Hilt_LoginActivity(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ActivityLoginBinding> inflate) {
    // BaseActivity receives the ActivityLoginBinding inflater, and the injection listener is
    // registered right after.
    super(inflate);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Only an invalid holder is given the default creation extras. A valid one is left as it
        // is.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must follow super.onCreate: the component and injection are already set up by then.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder belongs to the retained component, so clearing it here releases this activity's
    // extras.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Two null checks: the outer one avoids the lock after creation, and the inner one keeps
      // creation to one thread.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) this.generatedComponent()).injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The component's factory handles Hilt view models and delegates everything else to the
    // activity's own factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
