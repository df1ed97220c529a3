/*
 * Gives typed access to five views of the activity_wx_code layout: an image, a title bar, two text
 * views and a LinearLayout. It also offers factories that inflate that layout or bind to an
 * existing view built from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so only the component-taking ones name
 * R.layout.activity_wx_code.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityWxCodeBinding extends ViewDataBinding {
  /**
   * Every view field here is final and set once by the constructor, so it refers to one inflated
   * tree for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAlter;

  /**
   * Typed as TextView even though it is named like a container, matching the cast the concrete
   * binding applies.
   */
  @NonNull
  public final TextView viewEmpty;

  @NonNull
  public final LinearLayout viewHas;

  /**
   * Stores views that have already been resolved; _localFieldCount is passed to ViewDataBinding to
   * size its observable-field tracking.
   */
  protected ActivityWxCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCode, TitleBar titleBar, TextView tvAlter, TextView viewEmpty, LinearLayout viewHas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.titleBar = titleBar;
    this.tvAlter = tvAlter;
    this.viewEmpty = viewEmpty;
    this.viewHas = viewHas;
  }

  @NonNull
  public static ActivityWxCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while false uses root only to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxCodeBinding>inflateInternal(inflater, R.layout.activity_wx_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no container shapes the root's layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false return a detached root for the caller to attach.
    return ViewDataBinding.<ActivityWxCodeBinding>inflateInternal(inflater, R.layout.activity_wx_code, null, false, component);
  }

  public static ActivityWxCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_wx_code, since bind looks up by that
    // layout id.
    return (ActivityWxCodeBinding)bind(component, view, R.layout.activity_wx_code);
  }
}
