/*
 * Holds the notification screen's root layout, tab strip, view pager and included toolbar binding,
 * with no bindable variables. The inflate methods inflate the layout resource through the data
 * binding library; the shorter form uses the default binding component.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityNotifyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootViewNotify;

    @NonNull
    public final TabLayout tabNotification;

    /**
     * The toolbar is a full child binding rather than a plain view, so its own bindings are driven
     * through this one.
     */
    @NonNull
    public final LayoutToolBarMainBinding toolBar;

    @NonNull
    public final ViewPager2 vpNotification;

    protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootViewNotify, TabLayout tabNotification,
        LayoutToolBarMainBinding toolBar, ViewPager2 vpNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootViewNotify = rootViewNotify;
        this.tabNotification = tabNotification;
        this.toolBar = toolBar;
        this.vpNotification = vpNotification;
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the given layout resource and returns its matching binding.
        // root and attachToRoot keep their LayoutInflater meaning.
        return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, 2131558435, root, attachToRoot, component);
    }
}
