/*
 * Holds direct references to the views of the activity_updata_app layout and offers inflate and
 * bind factories for it. The constructor stores each view handed in by a subclass into a public
 * final field, so the references never change after construction. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_updata_app. Every bind overload ends in
 * the inherited bind(Object, View, int). Overloads that omit a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityUpdataAppBinding extends ViewDataBinding {

  @NonNull
  public final Button btnOk;
  @NonNull
  public final Button btnOk2;
  @NonNull
  public final ImageView ivImg;
  /**
   * Typed as TextView, so only text operations are available on it. Its layout id is listview.
   */
  @NonNull
  public final TextView listview;
  /**
   * The view in the layout must be a SmartRefreshLayout for the subclass cast to succeed.
   */
  @NonNull
  public final SmartRefreshLayout swipe;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvGx;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvNew1;
  @NonNull
  public final TextView tvNew2;
  @NonNull
  public final TextView tvNow1;
  @NonNull
  public final TextView tvNow2;

  /**
   * Views are stored by position, so a subclass must pass them in this exact order, for example
   * btnOk before btnOk2.
   */
  protected ActivityUpdataAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, Button btnOk2, ImageView ivImg, TextView listview, SmartRefreshLayout swipe,
      TitleBar titleBar, TextView tvGx, TextView tvName, TextView tvNew1, TextView tvNew2,
      TextView tvNow1, TextView tvNow2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnOk2 = btnOk2;
    this.ivImg = ivImg;
    this.listview = listview;
    this.swipe = swipe;
    this.titleBar = titleBar;
    this.tvGx = tvGx;
    this.tvName = tvName;
    this.tvNew1 = tvNew1;
    this.tvNew2 = tvNew2;
    this.tvNow1 = tvNow1;
    this.tvNow2 = tvNow2;
  }

  @NonNull
  public static ActivityUpdataAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, going through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdataAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the inflated
    // tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUpdataAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdataAppBinding>inflateInternal(inflater, R.layout.activity_updata_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdataAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root view has no parent yet.
    return ViewDataBinding.<ActivityUpdataAppBinding>inflateInternal(inflater, R.layout.activity_updata_app, null, false, component);
  }

  public static ActivityUpdataAppBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_updata_app, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityUpdataAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding for this view and layout id. The cast assumes that
    // binding is of this type.
    return (ActivityUpdataAppBinding)bind(component, view, R.layout.activity_updata_app);
  }
}
