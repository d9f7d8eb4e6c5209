/*
 * Binds the R.layout.dialog_re_question_unfollow layout to three TextViews: btnNo, btnYes and
 * txtContentQuestion, under a RoundKornerRelativeLayout root. inflate inflates unattached,
 * optionally adds the root to parent, and calls bind. bind returns an instance only when every
 * view is found, and otherwise throws naming the first missing id.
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

public final class DialogReQuestionUnfollowBinding implements ViewBinding {
  @NonNull
  private final RoundKornerRelativeLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView txtContentQuestion;

  /**
   * Only bind constructs instances, so the three public fields are never null.
   */
  private DialogReQuestionUnfollowBinding(@NonNull RoundKornerRelativeLayout rootView,
      @NonNull TextView btnNo, @NonNull TextView btnYes,
      @NonNull TextView txtContentQuestion) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.txtContentQuestion = txtContentQuestion;
  }

  @Override
  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReQuestionUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root depends on passing false here; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_re_question_unfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReQuestionUnfollowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // With three lookups, a break leaves id at whichever of btnNo, btnYes or txtContentQuestion
    // was missing first, checked in that order.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.txtContentQuestion;
      TextView txtContentQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtContentQuestion == null) {
        break missingId;
      }

      return new DialogReQuestionUnfollowBinding((RoundKornerRelativeLayout) rootView, btnNo, btnYes,
          txtContentQuestion);
    }
    // For a missing btnYes, the message ends with id/btnYes in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
