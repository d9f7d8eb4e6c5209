/*
 * Holds typed references to the fifteen child views of the R.layout.dialog_detail_user layout,
 * whose root is a ConstraintLayout. inflate builds the view tree and passes its root to bind,
 * which looks up every required child by id. bind either returns a fully populated instance or
 * throws, so callers never receive a partly filled binding. All fields are final and set once in
 * the private constructor, and getRoot hands back the root for display.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverex.follower.R;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogDetailUserBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is ConstraintLayout because bind casts the
   * root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnManageFollow;

  @NonNull
  public final LinearLayout btnOpenInsta;

  @NonNull
  public final LinearLayout btnRemove;

  @NonNull
  public final RoundKornerLinearLayout cornerLayout;

  @NonNull
  public final ImageView imgOpenInsta;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final TextView txtFullName;

  @NonNull
  public final TextView txtNbFollower;

  @NonNull
  public final TextView txtNbFollowing;

  @NonNull
  public final TextView txtT1;

  @NonNull
  public final TextView txtT2;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final View v1;

  /**
   * Private so that instances come only from bind, which passes a view only after checking it is
   * non-null; every public field is therefore usable without null checks.
   */
  private DialogDetailUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnManageFollow, @NonNull LinearLayout btnOpenInsta,
      @NonNull LinearLayout btnRemove, @NonNull RoundKornerLinearLayout cornerLayout,
      @NonNull ImageView imgOpenInsta, @NonNull ImageView imgRemove,
      @NonNull CircleImageView imgUser, @NonNull ProgressBar processBar,
      @NonNull TextView txtFullName, @NonNull TextView txtNbFollower,
      @NonNull TextView txtNbFollowing, @NonNull TextView txtT1, @NonNull TextView txtT2,
      @NonNull TextView txtUserName, @NonNull View v1) {
    this.rootView = rootView;
    this.btnManageFollow = btnManageFollow;
    this.btnOpenInsta = btnOpenInsta;
    this.btnRemove = btnRemove;
    this.cornerLayout = cornerLayout;
    this.imgOpenInsta = imgOpenInsta;
    this.imgRemove = imgRemove;
    this.imgUser = imgUser;
    this.processBar = processBar;
    this.txtFullName = txtFullName;
    this.txtNbFollower = txtNbFollower;
    this.txtNbFollowing = txtNbFollowing;
    this.txtT1 = txtT1;
    this.txtT2 = txtT2;
    this.txtUserName = txtUserName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than parent,
   * and bind needs that root; attaching happens afterwards by hand. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static DialogDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_detail_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first missing
    // view; later lookups are never tried. For example, if btnRemove is absent, the block exits
    // with id equal to R.id.btnRemove even if later views are also absent.
    missingId: {
      id = R.id.btnManageFollow;
      // The lookup's generic return type is assigned to the declared type here, so a view of
      // another class under this id fails with ClassCastException rather than a missing-view
      // error.
      TextView btnManageFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnManageFollow == null) {
        break missingId;
      }

      id = R.id.btnOpenInsta;
      LinearLayout btnOpenInsta = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenInsta == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.corner_layout;
      RoundKornerLinearLayout cornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      id = R.id.img_openInsta;
      ImageView imgOpenInsta = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenInsta == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.txt_full_name;
      TextView txtFullName = ViewBindings.findChildViewById(rootView, id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txt_nbFollower;
      TextView txtNbFollower = ViewBindings.findChildViewById(rootView, id);
      if (txtNbFollower == null) {
        break missingId;
      }

      id = R.id.txt_nbFollowing;
      TextView txtNbFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtNbFollowing == null) {
        break missingId;
      }

      id = R.id.txt_t1;
      TextView txtT1 = ViewBindings.findChildViewById(rootView, id);
      if (txtT1 == null) {
        break missingId;
      }

      id = R.id.txt_t2;
      TextView txtT2 = ViewBindings.findChildViewById(rootView, id);
      if (txtT2 == null) {
        break missingId;
      }

      id = R.id.txt_UserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast still throws ClassCastException
      // if the supplied root is not a ConstraintLayout.
      return new DialogDetailUserBinding((ConstraintLayout) rootView, btnManageFollow,
          btnOpenInsta, btnRemove, cornerLayout, imgOpenInsta, imgRemove, imgUser, processBar,
          txtFullName, txtNbFollower, txtNbFollowing, txtT1, txtT2, txtUserName, v1);
    }
    // getResourceName returns the package:type/entry form, so the btnRemove case above yields a
    // message ending in id/btnRemove. It throws Resources.NotFoundException instead if id is
    // unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
