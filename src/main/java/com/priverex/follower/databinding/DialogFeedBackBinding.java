/*
 * Binds the R.layout.dialog_feed_back layout, whose root is a RoundKornerRelativeLayout, to five
 * typed child views: two text buttons, an EditText, an image and a status text. inflate creates
 * the tree and delegates to bind, which either fills every field or throws naming the first absent
 * id. Instances are immutable after construction.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverex.follower.R;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

public final class DialogFeedBackBinding implements ViewBinding {
  @NonNull
  private final RoundKornerRelativeLayout rootView;

  @NonNull
  public final TextView btnLaterFeedBack;

  @NonNull
  public final TextView btnSendFeedback;

  @NonNull
  public final EditText edtContentFeedBack;

  @NonNull
  public final ImageView imgFeedBack;

  @NonNull
  public final TextView txtLoadStatus;

  /**
   * Reachable only from bind, which guarantees each argument was found, so none of the fields can
   * be null.
   */
  private DialogFeedBackBinding(@NonNull RoundKornerRelativeLayout rootView,
      @NonNull TextView btnLaterFeedBack, @NonNull TextView btnSendFeedback,
      @NonNull EditText edtContentFeedBack, @NonNull ImageView imgFeedBack,
      @NonNull TextView txtLoadStatus) {
    this.rootView = rootView;
    this.btnLaterFeedBack = btnLaterFeedBack;
    this.btnSendFeedback = btnSendFeedback;
    this.edtContentFeedBack = edtContentFeedBack;
    this.imgFeedBack = imgFeedBack;
    this.txtLoadStatus = txtLoadStatus;
  }

  @Override
  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView so that the inflater returns this layout's
    // root rather than parent; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id always names the view currently being sought, so a break leaves it pointing at the
    // missing one, e.g. R.id.edtContentFeedBack when the EditText is absent.
    missingId: {
      id = R.id.btnLaterFeedBack;
      TextView btnLaterFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnLaterFeedBack == null) {
        break missingId;
      }

      id = R.id.btnSendFeedback;
      TextView btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      id = R.id.edtContentFeedBack;
      EditText edtContentFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (edtContentFeedBack == null) {
        break missingId;
      }

      id = R.id.imgFeedBack;
      ImageView imgFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedBack == null) {
        break missingId;
      }

      id = R.id.txtLoadStatus;
      TextView txtLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLoadStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RoundKornerRelativeLayout.
      return new DialogFeedBackBinding((RoundKornerRelativeLayout) rootView, btnLaterFeedBack,
          btnSendFeedback, edtContentFeedBack, imgFeedBack, txtLoadStatus);
    }
    // The message carries the full resource name of the first missing id; any view after it in the
    // lookup order is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
