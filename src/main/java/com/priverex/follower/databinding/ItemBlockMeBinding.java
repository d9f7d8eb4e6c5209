/*
 * Declares the binding for the item_block_me row: three view fields filled in by the constructor,
 * and one bindable BlockMe that the subclass turns into the avatar, the full name and the
 * username. Every inflate overload ends in inflateInternal with R.layout.item_block_me, so callers
 * get the concrete binding the data binding runtime maps to that layout. A caller inflates first
 * and then sets the BlockMe; until then getBlockMe returns null.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;
import android.widget.TextView;
import com.priverex.follower.model.BlockMe;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a row of the who-blocked-you list to its BlockMe.
 */
public abstract class ItemBlockMeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView txtFullNameUser;

  @NonNull
  public final TextView txtUserNameUser;

  /**
   * Written only by setBlockMe in ItemBlockMeBindingImpl, and read there by executeBindings and
   * here by getBlockMe.
   */
  @Bindable
  protected BlockMe mBlockMe;

  /**
   * The subclass passes 0 as _localFieldCount, so a change inside the BlockMe never triggers a
   * rebind; only a new setBlockMe call does.
   */
  protected ItemBlockMeBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView imgUser, TextView txtFullNameUser, TextView txtUserNameUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUser = imgUser;
    this.txtFullNameUser = txtFullNameUser;
    this.txtUserNameUser = txtUserNameUser;
  }

  public abstract void setBlockMe(@Nullable BlockMe blockMe);

  @Nullable
  public BlockMe getBlockMe() {
    return mBlockMe;
  }

  @NonNull
  public static ItemBlockMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns whatever component the app registered through DataBindingUtil,
    // or null if it registered none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBlockMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockMeBinding>inflateInternal(inflater, R.layout.item_block_me, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height attributes are not turned into
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
