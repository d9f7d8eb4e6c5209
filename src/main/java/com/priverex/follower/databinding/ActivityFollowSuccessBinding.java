/*
 * Declares typed references to the follow-success layout's views and static inflate helpers. The
 * subclass that maps the layout's binding slots fills every field once, through the constructor;
 * the fields are final and marked non-null.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds the follow-success screen: the user that the action was about and the button that opens the profile.
 */
public abstract class ActivityFollowSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as plain View, so without a cast callers get only View methods, such as click listeners.
   */
  @NonNull
  public final View btnOpenInsta;

  @NonNull
  public final ImageView imgOpenInsta;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtNameTagMain;

  @NonNull
  public final TextView txtUserName;

  protected ActivityFollowSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, View btnOpenInsta, ImageView imgOpenInsta, ImageView imgProfile, TextView txtFullName, TextView txtNameTagMain, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOpenInsta = btnOpenInsta;
    this.imgOpenInsta = imgOpenInsta;
    this.imgProfile = imgProfile;
    this.txtFullName = txtFullName;
    this.txtNameTagMain = txtNameTagMain;
    this.txtUserName = txtUserName;
  }

  /**
   * Uses the app-wide default DataBindingComponent; with attachToRoot true, the inflated root is
   * added to root.
   */
  @NonNull
  public static ActivityFollowSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_follow_success through ViewDataBinding, which builds the matching
   * binding subclass for that layout.
   */
  @NonNull
  public static ActivityFollowSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowSuccessBinding>inflateInternal(inflater, R.layout.activity_follow_success, root, attachToRoot, component);
  }

  /**
   * With a null root and no attach, the caller adds the returned root view itself, as with
   * setContentView.
   */
  @NonNull
  public static ActivityFollowSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
