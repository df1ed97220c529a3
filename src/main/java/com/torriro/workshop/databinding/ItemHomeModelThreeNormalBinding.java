/*
 * Base binding for item_home_model_three_normal that exposes a title image and three picture
 * images as public final fields, each set once by the constructor. Callers get an instance through
 * the inflate or bind overloads. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding to
 * inflate the layout or bind an existing view.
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

public abstract class ItemHomeModelThreeNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the views as ivPic1, ivPic2,
   * ivPic3, ivTitle even if its array holds them in another order.
   */
  protected ItemHomeModelThreeNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic1, ImageView ivPic2, ImageView ivPic3, ImageView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivTitle = ivTitle;
  }

  @NonNull
  public static ItemHomeModelThreeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelThreeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeModelThreeNormalBinding>inflateInternal(inflater, R.layout.item_home_model_three_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelThreeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelThreeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is unattached and its root's XML layout parameters
    // are not applied until it is added to a parent.
    return ViewDataBinding.<ItemHomeModelThreeNormalBinding>inflateInternal(inflater, R.layout.item_home_model_three_normal, null, false, component);
  }

  public static ItemHomeModelThreeNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelThreeNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeModelThreeNormalBinding)bind(component, view, R.layout.item_home_model_three_normal);
  }
}
