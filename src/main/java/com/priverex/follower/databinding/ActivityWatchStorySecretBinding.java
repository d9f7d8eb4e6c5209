/*
 * Abstract holder for the activity_watch_story_secret layout: it exposes the back button, list and
 * empty-state text as final fields and stores the isLoading variable, whose setter the Impl
 * subclass supplies. The three static inflate overloads all end in inflateInternal with this
 * layout id, so callers get a working binding without naming the concrete class.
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
 * Binds the stories screen: its list, the empty text and a progress shown while isLoading is true.
 */
public abstract class ActivityWatchStorySecretBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rclStory;

  @NonNull
  public final TextView txtNoItem;

  /**
   * Holds the last value given to setIsLoading; null is allowed and is bound as false, since the
   * subclass unboxes it with safeUnbox.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Receives views the subclass has already found and cast; _localFieldCount is the number of
   * observed fields, which the subclass passes as 0.
   */
  protected ActivityWatchStorySecretBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, RecyclerView rclStory, TextView txtNoItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rclStory = rclStory;
    this.txtNoItem = txtNoItem;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses whatever component DataBindingUtil holds as default, so a custom DataBindingComponent set
   * there applies here too.
   */
  @NonNull
  public static ActivityWatchStorySecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWatchStorySecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchStorySecretBinding>inflateInternal(inflater, R.layout.activity_watch_story_secret, root, attachToRoot, component);
  }

  /**
   * Passing a null parent and false creates the tree detached; the caller attaches the root
   * itself.
   */
  @NonNull
  public static ActivityWatchStorySecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
