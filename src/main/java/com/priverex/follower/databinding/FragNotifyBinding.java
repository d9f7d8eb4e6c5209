/*
 * Abstract holder for the frag_notify layout that exposes the list (rclUnfollowing) and the
 * empty-state text, with no binding variables. The three inflate overloads end in inflateInternal
 * with R.layout.frag_notify, using the default component unless one is passed in.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a notifications page: its list and the text shown when the list is empty.
 */
public abstract class FragNotifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclUnfollowing;

  @NonNull
  public final TextView txtNoItem;

  /**
   * _localFieldCount comes from the subclass as 0, since nothing in this layout is observed.
   */
  protected FragNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rclUnfollowing, TextView txtNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclUnfollowing = rclUnfollowing;
    this.txtNoItem = txtNoItem;
  }

  @NonNull
  public static FragNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding built for frag_notify, attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragNotifyBinding>inflateInternal(inflater, R.layout.frag_notify, root, attachToRoot, component);
  }

  @NonNull
  public static FragNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached from any parent; the caller attaches the root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
