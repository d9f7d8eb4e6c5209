/*
 * Abstract holder for the activity_your_profile_visitor layout: it exposes the back button,
 * premium button and list, and keeps isLoading and isPurchase as protected fields that the Impl
 * setters write. The getters return those fields directly, so they show the last value set even
 * before the next binding pass runs. All inflate overloads end in inflateInternal with this layout
 * id.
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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the profile visitors screen: a progress while isLoading, and the premium button hidden once isPurchase is true.
 */
public abstract class ActivityYourProfileVisitorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final RecyclerView rclYourProfileVisitor;

  @Bindable
  protected Boolean mIsLoading;

  /**
   * Null is bound as false, which leaves the premium button visible.
   */
  @Bindable
  protected Boolean mIsPurchase;

  /**
   * Views arrive already cast, in the order btnBack, btnPremium, list; the subclass takes them
   * from slots 3, 2 and 4.
   */
  protected ActivityYourProfileVisitorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnPremium, RecyclerView rclYourProfileVisitor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPremium = btnPremium;
    this.rclYourProfileVisitor = rclYourProfileVisitor;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1 and schedules a rebind, so the progress bar
   * changes on the next pass, not at once.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * The subclass sets dirty bit 0x2 and schedules a rebind; the button's visibility changes on the
   * next pass.
   */
  public abstract void setIsPurchase(@Nullable Boolean isPurchase);

  @Nullable
  public Boolean getIsPurchase() {
    return mIsPurchase;
  }

  @NonNull
  public static ActivityYourProfileVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYourProfileVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding built for this layout, using the given component or null.
    return ViewDataBinding.<ActivityYourProfileVisitorBinding>inflateInternal(inflater, R.layout.activity_your_profile_visitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYourProfileVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
