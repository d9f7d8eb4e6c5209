/*
 * Holds the views of the refresh-success layout as public final fields and provides the methods
 * that inflate that layout. It declares no bindable variable, so a binding object serves only as
 * typed access to the inflated views. The three-argument inflate forwards DataBindingUtil's
 * default component to the deprecated four-argument form.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRefreshSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnBackToHome;
    @NonNull
    public final CircleImageView imgProfile;
    @NonNull
    public final TextView txtNameTagMain;
    @NonNull
    public final TextView txtStatus;

    /**
     * Each view argument is stored unchanged, and _localFieldCount reaches ViewDataBinding before
     * any field is set.
     */
    protected ActivityRefreshSuccessBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView btnBack, TextView btnBackToHome, CircleImageView imgProfile,
            TextView txtNameTagMain, TextView txtStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnBackToHome = btnBackToHome;
        this.imgProfile = imgProfile;
        this.txtNameTagMain = txtNameTagMain;
        this.txtStatus = txtStatus;
    }


    @NonNull
    public static ActivityRefreshSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRefreshSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
      // The integer is the layout resource id passed to inflateInternal, and the result is
      // returned typed as this binding.
      return ViewDataBinding.<ActivityRefreshSuccessBinding>inflateInternal(inflater, 2131558437, root, attachToRoot, component);
    }
}
