/*
 * Declares typed references to the main layout's views and included bindings, the bindable
 * MainActivityViewModel and static inflate helpers. The fields are assigned once, in the
 * constructor, by the subclass that maps the layout. setMainActivityViewModel is abstract, so
 * storing the view model and scheduling its rebind happen there, while the getter only returns the
 * stored field.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.appodeal.ads.BannerView;
import com.google.android.material.tabs.TabLayout;
import com.priverex.follower.databinding.LayoutAccountMainBinding;
import com.priverex.follower.databinding.LayoutDrawerBinding;
import com.priverex.follower.databinding.LayoutToolBarMainBinding;
import com.priverex.follower.viewmodel.MainActivityViewModel;

/**
 * Holds the main screen: the drawer, the account header, the toolbar, the pages with their tabs and the banner.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Although named constraintLayout, this field is typed MotionLayout and can be used as one.
   */
  @NonNull
  public final MotionLayout constraintLayout;

  @NonNull
  public final BannerView container;

  @NonNull
  public final DrawerLayout drawerMemu;

  /**
   * layoutAccount, pageDrawble and rlToolbar are bindings of included layouts, not views; their
   * views and variables are reached through them.
   */
  @NonNull
  public final LayoutAccountMainBinding layoutAccount;

  @NonNull
  public final LayoutDrawerBinding pageDrawble;

  @NonNull
  public final LayoutToolBarMainBinding rlToolbar;

  @NonNull
  public final TabLayout tabLayoutMain;

  /**
   * The pager and tabLayoutMain are separate views here; nothing in this class links the tabs to
   * the pages.
   */
  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Null until setMainActivityViewModel is called.
   */
  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, MotionLayout constraintLayout, BannerView container, DrawerLayout drawerMemu, LayoutAccountMainBinding layoutAccount, LayoutDrawerBinding pageDrawble, LayoutToolBarMainBinding rlToolbar, TabLayout tabLayoutMain, ViewPager2 vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.drawerMemu = drawerMemu;
    this.layoutAccount = layoutAccount;
    this.pageDrawble = pageDrawble;
    this.rlToolbar = rlToolbar;
    this.tabLayoutMain = tabLayoutMain;
    this.vpMain = vpMain;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All three inflate overloads end here with R.layout.activity_main; the two shorter ones pass
   * the default component, and the one-argument form also passes a null root and no attach.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
