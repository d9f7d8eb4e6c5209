/*
 * Binds the R.layout.dialog_rate_app layout to its five child views: two text buttons, a
 * ScaleRatingBar and two text views, under a RoundKornerRelativeLayout root. inflate creates the
 * tree and calls bind, which checks the ids in a fixed order. bind returns a fully populated,
 * immutable instance or throws naming the first missing id.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverex.follower.R;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.willy.ratingbar.ScaleRatingBar;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final RoundKornerRelativeLayout rootView;

  @NonNull
  public final TextView btnLateRate;

  @NonNull
  public final TextView btnSubmitRate;

  /**
   * Typed as the rating library's ScaleRatingBar; a different view class under R.id.rtRate makes
   * bind throw ClassCastException at the lookup.
   */
  @NonNull
  public final ScaleRatingBar rtRate;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLoadStatus;

  /**
   * Private so that only bind, after all lookups succeeded, can construct an instance.
   */
  private DialogRateAppBinding(@NonNull RoundKornerRelativeLayout rootView,
      @NonNull TextView btnLateRate, @NonNull TextView btnSubmitRate,
      @NonNull ScaleRatingBar rtRate, @NonNull TextView txtContent,
      @NonNull TextView txtLoadStatus) {
    this.rootView = rootView;
    this.btnLateRate = btnLateRate;
    this.btnSubmitRate = btnSubmitRate;
    this.rtRate = rtRate;
    this.txtContent = txtContent;
    this.txtLoadStatus = txtLoadStatus;
  }

  @Override
  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root, then it is added to
    // parent only on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Reassigning id before every lookup lets the code after the block report exactly which view
    // was missing, e.g. R.id.txtContent if that text view is absent.
    missingId: {
      id = R.id.btnLateRate;
      TextView btnLateRate = ViewBindings.findChildViewById(rootView, id);
      if (btnLateRate == null) {
        break missingId;
      }

      id = R.id.btnSubmitRate;
      TextView btnSubmitRate = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRate == null) {
        break missingId;
      }

      id = R.id.rtRate;
      ScaleRatingBar rtRate = ViewBindings.findChildViewById(rootView, id);
      if (rtRate == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtLoadStatus;
      TextView txtLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadStatus == null) {
        break missingId;
      }

      // Reached only after all five lookups; the cast still fails when the root is not a
      // RoundKornerRelativeLayout.
      return new DialogRateAppBinding((RoundKornerRelativeLayout) rootView, btnLateRate,
          btnSubmitRate, rtRate, txtContent, txtLoadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
