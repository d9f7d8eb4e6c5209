/*
 * Declares the search toolbar binding type, which keeps five view references set at construction
 * and a bindable LiveData count that subclasses observe and render. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding before storing the views.
 */
package com.priverex.follower.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public abstract class LayoutToolBarSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RelativeLayout rlToolSearch;

  @NonNull
  public final TextView txtNbFollowYouBack;

  /**
   * Raw LiveData type; the implementation treats it as holding an Integer when reading its value.
   */
  @Bindable
  protected LiveData mCountPeople;

  protected LayoutToolBarSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClearText, ImageView btnSearch, EditText edtSearch, RelativeLayout rlToolSearch,
      TextView txtNbFollowYouBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearText = btnClearText;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.rlToolSearch = rlToolSearch;
    this.txtNbFollowYouBack = txtNbFollowYouBack;
  }

  public abstract void setCountPeople(@Nullable LiveData countPeople);
}
