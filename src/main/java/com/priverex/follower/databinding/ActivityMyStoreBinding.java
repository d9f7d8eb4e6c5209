/*
 * Declares the view fields of the store-style screen and two bindable variables, an OtherApp and
 * an AdsHandleClick handler, whose setters the concrete subclass supplies. The static inflate
 * methods inflate the layout resource through the data binding library and return the binding
 * typed as this class. The three-argument form uses the default binding component.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.priverex.follower.bus.OtherApp;
import com.priverex.follower.view.activity.AdsHandleClick;

public abstract class ActivityMyStoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnInfoAdsPolicy;

    @NonNull
    public final TextView cta;

    @NonNull
    public final ShapeableImageView imgIconApp;

    @NonNull
    public final TextView txtAds;

    @NonNull
    public final TextView txtDescriptionApp;

    @NonNull
    public final TextView txtNameApp;

    /**
     * Written only by the subclass setters, which also mark them dirty and notify listeners.
     */
    @Bindable
    protected OtherApp mOtherApp;

    @Bindable
    protected AdsHandleClick mAdsHandleClick;

    /**
     * The subclass passes the view references after mapping its binding slots. _localFieldCount is
     * the number of observable registration slots.
     */
    protected ActivityMyStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, ImageView btnInfoAdsPolicy, TextView cta, ShapeableImageView imgIconApp,
        TextView txtAds, TextView txtDescriptionApp, TextView txtNameApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnInfoAdsPolicy = btnInfoAdsPolicy;
        this.cta = cta;
        this.imgIconApp = imgIconApp;
        this.txtAds = txtAds;
        this.txtDescriptionApp = txtDescriptionApp;
        this.txtNameApp = txtNameApp;
    }

    public abstract void setOtherApp(@Nullable OtherApp otherApp);

    public abstract void setAdsHandleClick(@Nullable AdsHandleClick adsHandleClick);

    @NonNull
    public static ActivityMyStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout resource and returns its matching binding.
        // root and attachToRoot keep their LayoutInflater meaning.
        return ViewDataBinding.<ActivityMyStoreBinding>inflateInternal(inflater, 2131558434, root, attachToRoot, component);
    }
}
