/*
 * Declares the toolbar binding type for the main screen, holding six view references captured at
 * construction and a bindable MainActivityViewModel slot. Subclasses supply the setter and the
 * work of turning that model into view state. The constructor hands the binding component, root
 * and observed-field count to ViewDataBinding before storing the views.
 */
package com.priverex.follower.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.viewmodel.MainActivityViewModel;

public abstract class LayoutToolBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btn3Dot;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final TextView txtNameTagMain;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  protected LayoutToolBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn3Dot, ImageView btnBack, ImageView btnNotification, ImageView imgNotification,
      ConstraintLayout rlToolbar, TextView txtNameTagMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn3Dot = btn3Dot;
    this.btnBack = btnBack;
    this.btnNotification = btnNotification;
    this.imgNotification = imgNotification;
    this.rlToolbar = rlToolbar;
    this.txtNameTagMain = txtNameTagMain;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);
}
