/*
 * Base binding for item_home_model_two_scroll that exposes a HorizontalScrollView, two picture
 * images and a RelativeLayout named iv2 as public final fields. The static inflate and bind
 * methods are the way in. The ones without a component add DataBindingUtil.getDefaultComponent()
 * and call the deprecated ones. Those inflate R.layout.item_home_model_two_scroll or bind an
 * existing view through ViewDataBinding.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class ItemHomeModelTwoScrollBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout, not ImageView, so ImageView methods are not available on this field.
   */
  @NonNull
  public final RelativeLayout iv2;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final HorizontalScrollView viewSwipe;

  /**
   * Parameters arrive in alphabetical field order (iv2, ivPic1, ivPic2, viewSwipe), which differs
   * from the order of their id slots in the subclass.
   */
  protected ItemHomeModelTwoScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout iv2, ImageView ivPic1, ImageView ivPic2, HorizontalScrollView viewSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv2 = iv2;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.viewSwipe = viewSwipe;
  }

  @NonNull
  public static ItemHomeModelTwoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelTwoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeModelTwoScrollBinding>inflateInternal(inflater, R.layout.item_home_model_two_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelTwoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelTwoScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller receives a detached root and must add it to a hierarchy
    // itself.
    return ViewDataBinding.<ItemHomeModelTwoScrollBinding>inflateInternal(inflater, R.layout.item_home_model_two_scroll, null, false, component);
  }

  public static ItemHomeModelTwoScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelTwoScrollBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeModelTwoScrollBinding)bind(component, view, R.layout.item_home_model_two_scroll);
  }
}
