/*
 * Declares typed references to the login layout's views, the bindable isLoading flag and static
 * inflate helpers; setIsLoading is abstract, so the subclass stores the flag and schedules the
 * rebind that updates the progress bar.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;
import android.view.View;

/**
 * Binds the login screen: the connect and policy buttons, and a progress shown while isLoading is true.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * All four views are typed as plain View, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View btnConnect;

  @NonNull
  public final View btnPolicy;

  @NonNull
  public final View imgPerson1;

  @NonNull
  public final View t1;

  /**
   * Boxed Boolean, so it can be null; it is null until setIsLoading runs.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnConnect, View btnPolicy, View imgPerson1, View t1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnPolicy = btnPolicy;
    this.imgPerson1 = imgPerson1;
    this.t1 = t1;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_login through ViewDataBinding with the given component; a root with
   * attachToRoot true receives the inflated view.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
