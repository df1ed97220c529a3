/*
 * Gives typed access to the five image views of the item_home_model_five_pic layout: one header
 * background and four small backgrounds. It also offers static factories that inflate or bind that
 * layout. Each public entry point without a component argument fills in DataBindingUtil's default
 * component and forwards to a deprecated overload. That overload calls inflateInternal or bind on
 * ViewDataBinding with this layout id, and the subclass instance returned assigns the five fields.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class ItemHomeModelFivePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBgSmall1;

  @NonNull
  public final ImageView ivBgSmall2;

  @NonNull
  public final ImageView ivBgSmall3;

  @NonNull
  public final ImageView ivBgSmall4;

  @NonNull
  public final ImageView ivHeaderBg;

  /**
   * The parameter order here is the four small images followed by the header. The subclass must
   * pass its looked-up views in this same order.
   */
  protected ItemHomeModelFivePicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBgSmall1, ImageView ivBgSmall2, ImageView ivBgSmall3, ImageView ivBgSmall4, ImageView ivHeaderBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgSmall1 = ivBgSmall1;
    this.ivBgSmall2 = ivBgSmall2;
    this.ivBgSmall3 = ivBgSmall3;
    this.ivBgSmall4 = ivBgSmall4;
    this.ivHeaderBg = ivHeaderBg;
  }

  @NonNull
  public static ItemHomeModelFivePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelFivePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the result is not added
    // to it.
    return ViewDataBinding.<ItemHomeModelFivePicBinding>inflateInternal(inflater, R.layout.item_home_model_five_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelFivePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelFivePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ItemHomeModelFivePicBinding>inflateInternal(inflater, R.layout.item_home_model_five_pic, null, false, component);
  }

  public static ItemHomeModelFivePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelFivePicBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id, so the view should be the root inflated from
    // item_home_model_five_pic.
    return (ItemHomeModelFivePicBinding)bind(component, view, R.layout.item_home_model_five_pic);
  }
}
