/*
 * Declares the account-summary layout's view handles and bindable inputs, and leaves the setters
 * abstract so that LayoutAccountMainBindingImpl supplies the dirty-bit and rebind logic. The views
 * are fixed at construction, while the six protected fields are written by those setters and read
 * when the layout is rebound.
 */
package com.priverex.follower.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutAccountMainBinding extends ViewDataBinding {
  @NonNull
  public final View btnFollower;

  @NonNull
  public final View btnFollowing;

  @NonNull
  public final View btnRefresh;

  @NonNull
  public final View btnRequested;

  @NonNull
  public final CircleImageView imgAccountFrag;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final TextView txtChildNbFollower;

  @NonNull
  public final TextView txtFullNameUser;

  @NonNull
  public final TextView txtNumberFollower;

  @NonNull
  public final TextView txtNumberFollowing;

  @NonNull
  public final TextView txtRefresh;

  @NonNull
  public final TextView txtTimeLast;

  /**
   * These are raw LiveData types, and the subclass casts each value to Integer, so they must hold
   * Integer values.
   */
  @Bindable
  protected LiveData mCountFollower;

  @Bindable
  protected LiveData mCountFollowing;

  @Bindable
  protected LiveData mCountUserPending;

  /**
   * Plain strings are not observed, so changing what is shown needs a new setter call.
   */
  @Bindable
  protected String mProfilePicUrl;

  @Bindable
  protected String mTimeRefresh;

  @Bindable
  protected String mUserName;

  /**
   * _localFieldCount tells the base class how many observer slots to reserve; the subclass passes
   * 3, one for each LiveData count.
   */
  protected LayoutAccountMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnFollower, View btnFollowing, View btnRefresh, View btnRequested,
      CircleImageView imgAccountFrag, ImageView imgRefresh, TextView txtChildNbFollower,
      TextView txtFullNameUser, TextView txtNumberFollower, TextView txtNumberFollowing,
      TextView txtRefresh, TextView txtTimeLast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollower = btnFollower;
    this.btnFollowing = btnFollowing;
    this.btnRefresh = btnRefresh;
    this.btnRequested = btnRequested;
    this.imgAccountFrag = imgAccountFrag;
    this.imgRefresh = imgRefresh;
    this.txtChildNbFollower = txtChildNbFollower;
    this.txtFullNameUser = txtFullNameUser;
    this.txtNumberFollower = txtNumberFollower;
    this.txtNumberFollowing = txtNumberFollowing;
    this.txtRefresh = txtRefresh;
    this.txtTimeLast = txtTimeLast;
  }

  /**
   * In the subclass, a null follower or pending count unboxes to zero, whether the LiveData itself
   * or its value is null.
   */
  public abstract void setCountFollower(@Nullable LiveData CountFollower);

  public abstract void setCountFollowing(@Nullable LiveData CountFollowing);

  public abstract void setCountUserPending(@Nullable LiveData CountUserPending);

  public abstract void setProfilePicUrl(@Nullable String ProfilePicUrl);

  public abstract void setTimeRefresh(@Nullable String TimeRefresh);

  public abstract void setUserName(@Nullable String UserName);
}
