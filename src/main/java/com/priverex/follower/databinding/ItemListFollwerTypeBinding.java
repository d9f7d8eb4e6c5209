/*
 * Declares the binding for item_list_follwer_type: one view field, txtStatus, and three bindable
 * variables (a FollowerHandleClick, a status string and a UserCommon). The subclass returned by
 * inflate binds these into the layout. Each variable has a getter here and an abstract setter that
 * the subclass implements. A getter returns null until its setter has been called. The inflate
 * overloads all end in inflateInternal with R.layout.item_list_follwer_type.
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
import android.widget.TextView;
import com.priverex.follower.model.UserCommon;
import com.priverex.follower.view.adapter.FollowerAdapter.FollowerHandleClick;

/**
 * A user row under an optional section title (status).
 */
public abstract class ItemListFollwerTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtStatus;

  @Bindable
  protected FollowerHandleClick mFollowerHandleClick;

  @Bindable
  protected String mStatus;

  @Bindable
  protected UserCommon mUser;

  /**
   * Only the status text view is exposed as a field; the user and the click handler reach the
   * layout through the variables.
   */
  protected ItemListFollwerTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtStatus = txtStatus;
  }

  public abstract void setFollowerHandleClick(@Nullable FollowerHandleClick followerHandleClick);

  @Nullable
  public FollowerHandleClick getFollowerHandleClick() {
    return mFollowerHandleClick;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  public abstract void setUser(@Nullable UserCommon user);

  @Nullable
  public UserCommon getUser() {
    return mUser;
  }

  @NonNull
  public static ItemListFollwerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, or null if none
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListFollwerTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListFollwerTypeBinding>inflateInternal(inflater, R.layout.item_list_follwer_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListFollwerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout size attributes stay unapplied until the view is added to
    // one.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
