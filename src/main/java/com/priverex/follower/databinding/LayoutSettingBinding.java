/*
 * Binds the settings layout: bind takes an already inflated root, finds fifteen required child
 * views by resource id, and wraps them with the root in an immutable holder. The lookups run in a
 * fixed order, and the first id not found stops the search and raises a NullPointerException
 * naming that id's resource. The root must be a ConstraintLayout, because bind casts it before
 * building the holder. Callers read the public final view fields directly and use getRoot for the
 * top view.
 */
package com.priverex.follower.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverex.follower.R;

/**
 * Holds references only and keeps no state beyond the views captured at bind time, so rebinding
 * means calling bind again on a view tree.
 */
public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnCheckUpdate;

  @NonNull
  public final View btnFeedback;

  @NonNull
  public final View btnPolicy;

  @NonNull
  public final View btnRate;

  @NonNull
  public final View btnShareSetting;

  @NonNull
  public final View btnUpgradePro;

  @NonNull
  public final ImageView imgCheckUpdate;

  @NonNull
  public final ImageView imgFeedBack;

  @NonNull
  public final ImageView imgPolicy;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgUpgradePro;

  @NonNull
  public final TextView txtCurrentVersion;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final TextView txtUpgradePro;

  /**
   * Private, so the only way to build an instance is through bind, which only gets here after
   * every argument was found and is non-null.
   */
  private LayoutSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCheckUpdate,
      @NonNull View btnFeedback, @NonNull View btnPolicy, @NonNull View btnRate,
      @NonNull View btnShareSetting, @NonNull View btnUpgradePro, @NonNull ImageView imgCheckUpdate,
      @NonNull ImageView imgFeedBack, @NonNull ImageView imgPolicy, @NonNull ImageView imgRate,
      @NonNull ImageView imgShare, @NonNull ImageView imgUpgradePro,
      @NonNull TextView txtCurrentVersion, @NonNull TextView txtUpdate,
      @NonNull TextView txtUpgradePro) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnFeedback = btnFeedback;
    this.btnPolicy = btnPolicy;
    this.btnRate = btnRate;
    this.btnShareSetting = btnShareSetting;
    this.btnUpgradePro = btnUpgradePro;
    this.imgCheckUpdate = imgCheckUpdate;
    this.imgFeedBack = imgFeedBack;
    this.imgPolicy = imgPolicy;
    this.imgRate = imgRate;
    this.imgShare = imgShare;
    this.imgUpgradePro = imgUpgradePro;
    this.txtCurrentVersion = txtCurrentVersion;
    this.txtUpdate = txtUpdate;
    this.txtUpgradePro = txtUpgradePro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup assigns id before searching, and a null result breaks out of this block and
    // skips the return. Control therefore reaches the exception only when some view is absent.
    missingId: {
      id = R.id.btn_check_update;
      // Searches beneath rootView for the id, and the root itself is not matched.
      View btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      View btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      View btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      View btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share_setting;
      View btnShareSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSetting == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_pro;
      View btnUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradePro == null) {
        break missingId;
      }

      id = R.id.img_check_update;
      // findChildViewById is generic, so the result is assigned as an ImageView without a written
      // cast. A view of another class under this id would fail here with a ClassCastException.
      ImageView imgCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckUpdate == null) {
        break missingId;
      }

      id = R.id.img_feed_back;
      ImageView imgFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedBack == null) {
        break missingId;
      }

      id = R.id.img_policy;
      ImageView imgPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicy == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_upgrade_pro;
      ImageView imgUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (imgUpgradePro == null) {
        break missingId;
      }

      id = R.id.txt_current_version;
      TextView txtCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentVersion == null) {
        break missingId;
      }

      id = R.id.txt_update;
      TextView txtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_upgrade_pro;
      TextView txtUpgradePro = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradePro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is any other layout type, even
      // when all children were found.
      return new LayoutSettingBinding((ConstraintLayout) rootView, btnCheckUpdate, btnFeedback,
          btnPolicy, btnRate, btnShareSetting, btnUpgradePro, imgCheckUpdate, imgFeedBack,
          imgPolicy, imgRate, imgShare, imgUpgradePro, txtCurrentVersion, txtUpdate,
          txtUpgradePro);
    }
    // Example: if btn_feedback is missing, id still equals R.id.btn_feedback. getResourceName then
    // yields its full package, type and entry name, and the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
