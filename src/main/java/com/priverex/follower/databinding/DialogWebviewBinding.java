/*
 * Declares the data-binding type for a layout holding a LoopingViewPager and a WebView, exposing
 * both as final fields. Concrete construction and rebinding are left to DialogWebviewBindingImpl.
 */
package com.priverex.follower.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.asksira.loopingviewpager.LoopingViewPager;

public abstract class DialogWebviewBinding extends ViewDataBinding {
  @NonNull
  public final LoopingViewPager viewpager;

  @NonNull
  public final WebView webView;

  /**
   * The root view and local field count go straight to ViewDataBinding; the two views arrive
   * already resolved from the caller.
   */
  protected DialogWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopingViewPager viewpager, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
    this.webView = webView;
  }
}
