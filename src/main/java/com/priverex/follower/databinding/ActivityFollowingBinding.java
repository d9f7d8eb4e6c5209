/*
 * Declares the people-list screen's typed views, its two included toolbar bindings, the bindable
 * countPeople LiveData and static inflate helpers. countPeople is changed only through the
 * abstract setter, which the subclass implements to store the value and schedule a rebind; the
 * getter just returns the stored field.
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
import android.widget.LinearLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.priverex.follower.databinding.LayoutToolBarMainBinding;
import com.priverex.follower.databinding.LayoutToolBarSearchBinding;

/**
 * Binds the people screens (followers, following, requests): the toolbar, the search bar that shows countPeople, and the list.
 */
public abstract class ActivityFollowingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclFollowing;

  @NonNull
  public final LinearLayout rootViewFollowing;

  /**
   * Included layouts come as their own binding objects, so their views are reached through
   * tBSearch and toolBar rather than as fields here.
   */
  @NonNull
  public final LayoutToolBarSearchBinding tBSearch;

  @NonNull
  public final LayoutToolBarMainBinding toolBar;

  /**
   * Raw LiveData with no element type; it is null until setCountPeople is called.
   */
  @Bindable
  protected LiveData mCountPeople;

  protected ActivityFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rclFollowing, LinearLayout rootViewFollowing, LayoutToolBarSearchBinding tBSearch, LayoutToolBarMainBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclFollowing = rclFollowing;
    this.rootViewFollowing = rootViewFollowing;
    this.tBSearch = tBSearch;
    this.toolBar = toolBar;
  }

  /**
   * Callers use this instead of writing mCountPeople, since only the setter marks the binding
   * dirty.
   */
  public abstract void setCountPeople(@Nullable LiveData countPeople);

  @Nullable
  public LiveData getCountPeople() {
    return mCountPeople;
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, R.layout.activity_following, root, attachToRoot, component);
  }

  /**
   * Inflates unattached with the default component; the caller adds the root view.
   */
  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
