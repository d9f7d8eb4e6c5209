/*
 * Declares typed handles for every view of the payment screen layout and a slot for its
 * PaymentViewModel. The constructor receives each view already located by a subclass and stores it
 * in a public final field, so callers reach views without lookups. setPaymentViewModel is left to
 * a subclass, which stores the model in mPaymentViewModel and schedules a rebind. The inflate
 * methods are the entry point: the three-argument form forwards DataBindingUtil's default binding
 * component to the four-argument form, which inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.viewmodel.PaymentViewModel;

/**
 * Abstract: it holds only the view references and the bindable model field, while the code that
 * reads the model and writes to these views lives in a subclass such as
 * ActivityPaymentBindingImpl.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final View btnSelectWeek;
    @NonNull
    public final View btnSelectYear;
    @NonNull
    public final View btnUpgradeNow;
    @NonNull
    public final ImageView imgBackGround;
    @NonNull
    public final ImageView imgCheckBoxWeek;
    @NonNull
    public final ImageView imgCheckBoxYear;
    @NonNull
    public final ImageView imgDownloadHighQuality;
    @NonNull
    public final ImageView imgMultiAccount;
    @NonNull
    public final ImageView imgRemoveAds;
    @NonNull
    public final ImageView imgUnlockFeature;
    @NonNull
    public final ProgressBar processLoadingPay;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView tvPrivatePolicy;
    @NonNull
    public final TextView tvTeamUse;
    @NonNull
    public final TextView txtCancelAnytime;
    @NonNull
    public final TextView txtDownloadFaster;
    @NonNull
    public final TextView txtMonthOfYear;
    @NonNull
    public final TextView txtPricesMonthOfYear;
    @NonNull
    public final TextView txtPricesWeek;
    @NonNull
    public final TextView txtPricesYear;
    @NonNull
    public final TextView txtSecret;
    @NonNull
    public final TextView txtUnlockFeature;
    @NonNull
    public final TextView txtUpgradeNow;
    @NonNull
    public final TextView txtWeek;
    @NonNull
    public final TextView txtYear;
    @NonNull
    public final View viewAlphaHover;
    @NonNull
    public final View viewAlphaHover1;
    @NonNull
    public final View viewAlphaHover2;
    @NonNull
    public final View viewAlphaHover3;
    @NonNull
    public final View viewAlphaHover4;
    @Bindable
    protected PaymentViewModel mPaymentViewModel;

    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose, View btnSelectWeek, View btnSelectYear, View btnUpgradeNow,
            ImageView imgBackGround, ImageView imgCheckBoxWeek, ImageView imgCheckBoxYear,
            ImageView imgDownloadHighQuality, ImageView imgMultiAccount, ImageView imgRemoveAds,
            ImageView imgUnlockFeature, ProgressBar processLoadingPay, ConstraintLayout rootView,
            TextView t1, TextView t2, TextView tvPrivatePolicy, TextView tvTeamUse,
            TextView txtCancelAnytime, TextView txtDownloadFaster, TextView txtMonthOfYear,
            TextView txtPricesMonthOfYear, TextView txtPricesWeek, TextView txtPricesYear,
            TextView txtSecret, TextView txtUnlockFeature, TextView txtUpgradeNow,
            TextView txtWeek, TextView txtYear, View viewAlphaHover, View viewAlphaHover1,
            View viewAlphaHover2, View viewAlphaHover3, View viewAlphaHover4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSelectWeek = btnSelectWeek;
        this.btnSelectYear = btnSelectYear;
        this.btnUpgradeNow = btnUpgradeNow;
        this.imgBackGround = imgBackGround;
        this.imgCheckBoxWeek = imgCheckBoxWeek;
        this.imgCheckBoxYear = imgCheckBoxYear;
        this.imgDownloadHighQuality = imgDownloadHighQuality;
        this.imgMultiAccount = imgMultiAccount;
        this.imgRemoveAds = imgRemoveAds;
        this.imgUnlockFeature = imgUnlockFeature;
        this.processLoadingPay = processLoadingPay;
        this.rootView = rootView;
        this.t1 = t1;
        this.t2 = t2;
        this.tvPrivatePolicy = tvPrivatePolicy;
        this.tvTeamUse = tvTeamUse;
        this.txtCancelAnytime = txtCancelAnytime;
        this.txtDownloadFaster = txtDownloadFaster;
        this.txtMonthOfYear = txtMonthOfYear;
        this.txtPricesMonthOfYear = txtPricesMonthOfYear;
        this.txtPricesWeek = txtPricesWeek;
        this.txtPricesYear = txtPricesYear;
        this.txtSecret = txtSecret;
        this.txtUnlockFeature = txtUnlockFeature;
        this.txtUpgradeNow = txtUpgradeNow;
        this.txtWeek = txtWeek;
        this.txtYear = txtYear;
        this.viewAlphaHover = viewAlphaHover;
        this.viewAlphaHover1 = viewAlphaHover1;
        this.viewAlphaHover2 = viewAlphaHover2;
        this.viewAlphaHover3 = viewAlphaHover3;
        this.viewAlphaHover4 = viewAlphaHover4;
    }

    /**
     * Implementations store the model and mark it dirty so the next rebind re-reads every value
     * derived from it; passing null clears the model, and the views then receive the fallback
     * values.
     */
    public abstract void setPaymentViewModel(@Nullable PaymentViewModel paymentViewModel);

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates with DataBindingUtil's default binding component, so callers need not supply
      // one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
      // Kept for callers that pass an explicit component; it hands the layout resource id, root
      // and attachToRoot to inflateInternal and returns the resulting binding typed as this class.
      return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, 2131558436, root, attachToRoot, component);
    }
}
