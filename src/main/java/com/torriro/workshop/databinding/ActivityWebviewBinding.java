/*
 * Gives typed access to the views of the activity_webview layout, including a DWebView from the
 * dsbridge library, and offers inflate and bind factories. The constructor stores each view passed
 * by a subclass into a public final field by position. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_webview. The bind overloads end in the
 * inherited bind(Object, View, int). DataBindingUtil.getDefaultComponent() is supplied when no
 * component is passed.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

import wendu.dsbridge.DWebView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView close;
  @NonNull
  public final ProgressBar pbOne;
  @NonNull
  public final ImageView share;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final LinearLayout viewHeader;
  /**
   * The layout element must be a DWebView for the subclass cast to succeed.
   */
  @NonNull
  public final DWebView webview;

  /**
   * Fields are set purely by position, so the argument order has to match the subclass call.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, ProgressBar pbOne, ImageView share, TitleBar titleBar,
      LinearLayout viewHeader, DWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.pbOne = pbOne;
    this.share = share;
    this.titleBar = titleBar;
    this.viewHeader = viewHeader;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters, and attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the returned root without a parent.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    // For a view already inflated from activity_webview, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding for R.layout.activity_webview. The cast assumes that
    // binding is of this type.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
