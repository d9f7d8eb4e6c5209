/*
 * Declares the data-binding type for the R.layout.frag_common_follow layout: a RecyclerView, an
 * included toolbar-search binding and a text view. Two bindable variables, a LiveData count and a
 * loading flag, are held in protected fields that only subclasses set. Both inflate overloads go
 * through ViewDataBinding's inflateInternal.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.priverex.follower.R;

public abstract class FragCommonFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rclUserFrag;

  /**
   * A nested binding for an included layout, so its own views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final LayoutToolBarSearchBinding rlToolSearch;

  @NonNull
  public final TextView txtNoItem;

  /**
   * Raw LiveData type; the getter returns this field as held, and nothing in this class assigns
   * it.
   */
  protected LiveData mCountPeople;

  protected Boolean mIsLoading;

  protected FragCommonFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rclUserFrag, LayoutToolBarSearchBinding rlToolSearch, TextView txtNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rclUserFrag = rclUserFrag;
    this.rlToolSearch = rlToolSearch;
    this.txtNoItem = txtNoItem;
  }

  public abstract void setCountPeople(@Nullable LiveData countPeople);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public LiveData getCountPeople() {
    return mCountPeople;
  }

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragCommonFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component, which may be null when none was registered.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragCommonFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragCommonFollowBinding>inflateInternal(inflater, R.layout.frag_common_follow, parent, attachToParent, component);
  }
}
