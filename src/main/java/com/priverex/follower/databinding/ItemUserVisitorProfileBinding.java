/*
 * Declares the binding type for a visitor profile row. It has the same four views as the user row,
 * but holds a ProfileVisitor and a ProfileVisitorHandleClick as its bindable values, which a
 * concrete subclass applies. The static inflate methods inflate this row's own layout resource id
 * and cast the result to this type.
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

import com.priverex.follower.view.activity.ProfileVisitor;
import com.priverex.follower.view.activity.ProfileVisitorHandleClick;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemUserVisitorProfileBinding extends ViewDataBinding {


    @NonNull
    public final TextView btnManageFollow;
    @NonNull
    public final CircleImageView imgUser;
    @NonNull
    public final TextView txtFullNameUser;
    @NonNull
    public final TextView txtUserNameUser;


    /**
     * These fields are protected so a concrete subclass can read them when binding views or
     * handling clicks.
     */
    @Bindable
    protected ProfileVisitorHandleClick mProfileVisitorHandleClick;
    @Bindable
    protected ProfileVisitor mUser;

    /**
     * The views arrive already located by the caller and stay fixed for the life of the binding.
     */
    protected ItemUserVisitorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnManageFollow, CircleImageView imgUser, TextView txtFullNameUser, TextView txtUserNameUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnManageFollow = btnManageFollow;
        this.imgUser = imgUser;
        this.txtFullNameUser = txtFullNameUser;
        this.txtUserNameUser = txtUserNameUser;
    }
    public abstract void setProfileVisitorHandleClick(@Nullable ProfileVisitorHandleClick ProfileVisitorHandleClick);

    public abstract void setUser(@Nullable ProfileVisitor User);

    @NonNull
    public static ItemUserVisitorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload accepts a
        // caller's own.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUserVisitorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this resource id, optionally attaching it to root, and casts the binding
        // returned for it.
        return (ItemUserVisitorProfileBinding) ViewDataBinding.inflateInternal(inflater, 2131558738, root, attachToRoot, component);
    }

}
