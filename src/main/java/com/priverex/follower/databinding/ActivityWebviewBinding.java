/*
 * Abstract holder for the activity_webview layout that exposes the back button and the web view as
 * final fields and declares no binding variables. Each inflate overload ends in inflateInternal
 * with R.layout.activity_webview, which builds the concrete subclass for the inflated tree.
 */
package com.priverex.follower.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priverex.follower.R;
import android.webkit.WebView;
import android.widget.ImageView;

/**
 * Binds the web login screen: its back button and the web view that shows the network login page.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0 since this layout
   * binds no expressions.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, as the no-parent overload below also does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout params aren't resolved against any
    // container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
