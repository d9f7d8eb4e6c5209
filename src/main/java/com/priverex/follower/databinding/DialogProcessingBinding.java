/*
 * Binds the R.layout.dialog_processing layout, rooted at a RoundKornerRelativeLayout, to five
 * child views including the app's ProcessBarRx. inflate inflates without attaching, optionally
 * adds the root to parent, then calls bind, which resolves each id in a fixed order. Either every
 * field is filled or a NullPointerException names the first absent view.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priverex.follower.R;
import com.priverex.follower.view.viewcustom.ProcessBarRx;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

public final class DialogProcessingBinding implements ViewBinding {
  @NonNull
  private final RoundKornerRelativeLayout rootView;

  @NonNull
  public final TextView btnStopTryAgain;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Declared with the app's own view class, so the layout must place a ProcessBarRx or subclass
   * under R.id.processBar or bind fails with ClassCastException.
   */
  @NonNull
  public final ProcessBarRx processBar;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView txtProcessing;

  /**
   * Only bind calls this, after confirming each view exists, so all fields are non-null for the
   * binding's lifetime.
   */
  private DialogProcessingBinding(@NonNull RoundKornerRelativeLayout rootView,
      @NonNull TextView btnStopTryAgain, @NonNull ImageView imgStatus,
      @NonNull ProcessBarRx processBar, @NonNull TextView t1, @NonNull TextView txtProcessing) {
    this.rootView = rootView;
    this.btnStopTryAgain = btnStopTryAgain;
    this.imgStatus = imgStatus;
    this.processBar = processBar;
    this.t1 = t1;
    this.txtProcessing = txtProcessing;
  }

  @Override
  @NonNull
  public RoundKornerRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root; parent still supplies layout
    // parameters for that root. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups stop at the first null; id then holds that view's id for the error message, e.g.
    // R.id.processBar when the progress view is missing.
    missingId: {
      id = R.id.btnStopTryAgain;
      TextView btnStopTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTryAgain == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProcessBarRx processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.txtProcessing;
      TextView txtProcessing = ViewBindings.findChildViewById(rootView, id);
      if (txtProcessing == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the supplied view is not a
      // RoundKornerRelativeLayout.
      return new DialogProcessingBinding((RoundKornerRelativeLayout) rootView, btnStopTryAgain,
          imgStatus, processBar, t1, txtProcessing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
