/*
 * Declares the drawer layout's view handles, including an included settings section held as its
 * own LayoutSettingBinding, plus one bindable view model. The subclass implements
 * setMainActivityViewModel and reads the view model's local user to fill the header.
 */
package com.priverex.follower.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priverex.follower.viewmodel.MainActivityViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDownUp;

  @NonNull
  public final TextView btnLogout;

  /**
   * This is null when the included settings view is absent, because the subclass only wraps a view
   * that is not null.
   */
  @NonNull
  public final LayoutSettingBinding containerSetting;

  @NonNull
  public final RelativeLayout pageDrawble;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RecyclerView rclUser;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtUserName;

  /**
   * Read only while binding: the subclass takes userFromLocal from it on each pass, so swapping
   * the view model also swaps the observed user.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  protected LayoutDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDownUp, TextView btnLogout, LayoutSettingBinding containerSetting,
      RelativeLayout pageDrawble, CircleImageView profileImage, RecyclerView rclUser,
      TextView txtFullName, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownUp = btnDownUp;
    this.btnLogout = btnLogout;
    this.containerSetting = containerSetting;
    this.pageDrawble = pageDrawble;
    this.profileImage = profileImage;
    this.rclUser = rclUser;
    this.txtFullName = txtFullName;
    this.txtUserName = txtUserName;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel);
}
