/*
 * Declares the binding type for a user row. It holds a manage-follow button, avatar, full name and
 * username views, plus a bindable UserCommon and FollowerAdapter.FollowerHandleClick for a
 * concrete subclass to apply. The static inflate methods inflate the row layout and cast the
 * result. The same layout resource id appears in the include table of
 * ItemListFollwerTypeBindingImpl, which nests this binding.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.model.UserCommon;
import com.priverex.follower.view.adapter.FollowerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemUserBinding extends ViewDataBinding {


    @NonNull
    public final TextView btnManageFollow;
    @NonNull
    public final CircleImageView imgUser;
    @NonNull
    public final TextView txtFullNameUser;
    @NonNull
    public final TextView txtUserNameUser;


    /**
     * These fields are protected so the subclass can read them in executeBindings and, at click
     * time, in its click callbacks.
     */
    @Bindable
    protected FollowerAdapter.FollowerHandleClick mFollowerHandleClick;
    @Bindable
    protected UserCommon mUser;

    /**
     * The views are supplied by the subclass after mapBindings has located them, and they stay
     * fixed afterwards.
     */
    protected ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnManageFollow, CircleImageView imgUser, TextView txtFullNameUser, TextView txtUserNameUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManageFollow = btnManageFollow;
        this.imgUser = imgUser;
        this.txtFullNameUser = txtFullNameUser;
        this.txtUserNameUser = txtUserNameUser;
    }
    public abstract void setFollowerHandleClick(@Nullable FollowerAdapter.FollowerHandleClick FollowerHandleClick);

    public abstract void setUser(@Nullable UserCommon User);

    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload accepts a
        // caller's own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout with this resource id, optionally attaching it to root, and casts
        // the returned binding.
        return (ItemUserBinding) ViewDataBinding.inflateInternal(inflater, 2131558737, root, attachToRoot, component);
    }

}
