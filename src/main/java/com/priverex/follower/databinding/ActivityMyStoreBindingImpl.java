/*
 * Fills the store screen from an OtherApp: name and description text, a fixed icon image, and a
 * click listener on the call-to-action text. setOtherApp and setAdsHandleClick store their value
 * and set a dirty bit. executeBindings swaps out the bits under the lock and applies only what
 * depends on them. A click on the call-to-action reaches _internalCallbackOnClick with source id
 * 1. That method passes the app's package name to AdsHandleClick.installClick when both variables
 * are non-null.
 */
package com.priverex.follower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;

public class ActivityMyStoreBindingImpl extends ActivityMyStoreBinding implements com.priverex.follower.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 5 to 7 are found by id; the other slots are found
        // by tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.btn_info_ads_policy, 6);
        sViewsWithIds.put(R.id.txt_ads, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMyStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing is observed; onFieldChange therefore has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cta.setTag(null);
        this.imgIconApp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDescriptionApp.setTag(null);
        this.txtNameApp.setTag(null);
        setRootTag(root);
        // One listener instance is created and reused. Id 1 is passed back as sourceId; with a
        // single source, the callback does not check it.
        mCallback2 = new com.priverex.follower.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only the invalidate-all bit (0x4), which alone triggers the listener and image setup in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 11 maps to OtherApp and id 1 to AdsHandleClick; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setOtherApp((com.priverex.follower.bus.OtherApp) variable);
        }
        else if (1 == variableId) {
            setAdsHandleClick((com.priverex.follower.view.activity.AdsHandleClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtherApp(@Nullable com.priverex.follower.bus.OtherApp OtherApp) {
        this.mOtherApp = OtherApp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Flag 0x2 is set here, but the handler is read at click time in _internalCallbackOnClick, not
     * during executeBindings.
     */
    @Override
    public void setAdsHandleClick(@Nullable com.priverex.follower.view.activity.AdsHandleClick AdsHandleClick) {
        this.mAdsHandleClick = AdsHandleClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String otherAppDescription = null;
        java.lang.String otherAppNameApp = null;
        com.priverex.follower.bus.OtherApp otherApp = mOtherApp;

        // 0x5 covers an OtherApp change or a full invalidate. A null OtherApp leaves both strings
        // null, and null is passed to the text views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (otherApp != null) {
                    // read otherApp.description
                    otherAppDescription = otherApp.getDescription();
                    // read otherApp.nameApp
                    otherAppNameApp = otherApp.getNameApp();
                }
        }
        // Runs only on a full invalidate, because the listener and the fixed image depend on no
        // variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cta.setOnClickListener(mCallback2);
            com.priverex.follower.view.bind.BindingAdapterKt.loadImageResource(this.imgIconApp, 2131231369);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescriptionApp, otherAppDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNameApp, otherAppNameApp);
        }
    }
    /**
     * Both variables are read into locals first, so a setter running at the same time cannot null
     * one of them between the check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // otherApp
        com.priverex.follower.bus.OtherApp otherApp = mOtherApp;
        // adsHandleClick
        com.priverex.follower.view.activity.AdsHandleClick adsHandleClick = mAdsHandleClick;
        // adsHandleClick != null
        boolean adsHandleClickJavaLangObjectNull = false;
        // adsHandleClick != null && otherApp != null
        boolean adsHandleClickJavaLangObjectNullOtherAppJavaLangObjectNull = false;



        adsHandleClickJavaLangObjectNull = (adsHandleClick) != (null);
        adsHandleClickJavaLangObjectNullOtherAppJavaLangObjectNull = (adsHandleClickJavaLangObjectNull) && (otherApp != null);
        if (adsHandleClickJavaLangObjectNullOtherAppJavaLangObjectNull) {


            adsHandleClick.installClick(otherApp.getPackageName());
        }
    }
    /**
     * Starts with all bits set, so the binding counts as pending before its first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otherApp
        flag 1 (0x2L): adsHandleClick
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
