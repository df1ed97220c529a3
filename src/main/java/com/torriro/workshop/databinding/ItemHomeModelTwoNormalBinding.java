/*
 * Base binding for item_home_model_two_normal, holding a title image and two picture images as
 * public final fields. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call ViewDataBinding to
 * inflate R.layout.item_home_model_two_normal or bind an existing view, and return this type.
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

public abstract class ItemHomeModelTwoNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivTitle;

  /**
   * A subclass supplies ivPic1, ivPic2 and ivTitle in that order; the constructor stores them and
   * forwards the component, root and local field count.
   */
  protected ItemHomeModelTwoNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic1, ImageView ivPic2, ImageView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivTitle = ivTitle;
  }

  @NonNull
  public static ItemHomeModelTwoNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelTwoNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed through to ViewDataBinding.inflateInternal
    // unchanged.
    return ViewDataBinding.<ItemHomeModelTwoNormalBinding>inflateInternal(inflater, R.layout.item_home_model_two_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelTwoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelTwoNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeModelTwoNormalBinding>inflateInternal(inflater, R.layout.item_home_model_two_normal, null, false, component);
  }

  public static ItemHomeModelTwoNormalBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, so bindings created this way share whatever
    // component has been set there.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelTwoNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeModelTwoNormalBinding)bind(component, view, R.layout.item_home_model_two_normal);
  }
}
