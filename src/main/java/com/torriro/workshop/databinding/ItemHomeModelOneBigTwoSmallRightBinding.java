/*
 * Provides typed access to the title image and three picture views of the
 * item_home_model_one_big_two_small_right layout, and static factories that inflate or bind it.
 * The factories that take no component argument add DataBindingUtil's default component and
 * delegate to deprecated overloads. Those overloads call inflateInternal or bind on
 * ViewDataBinding with this layout id, and the subclass instance that comes back fills the fields.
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

public abstract class ItemHomeModelOneBigTwoSmallRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The argument order is ivPic1, ivPic2, ivPic3 and then ivTitle, and the subclass depends on
   * this order when it passes its views.
   */
  protected ItemHomeModelOneBigTwoSmallRightBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic1, ImageView ivPic2, ImageView ivPic3, ImageView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
    this.ivTitle = ivTitle;
  }

  @NonNull
  public static ItemHomeModelOneBigTwoSmallRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelOneBigTwoSmallRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ItemHomeModelOneBigTwoSmallRightBinding>inflateInternal(inflater, R.layout.item_home_model_one_big_two_small_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelOneBigTwoSmallRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelOneBigTwoSmallRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for adding the returned root to the
    // hierarchy.
    return ViewDataBinding.<ItemHomeModelOneBigTwoSmallRightBinding>inflateInternal(inflater, R.layout.item_home_model_one_big_two_small_right, null, false, component);
  }

  public static ItemHomeModelOneBigTwoSmallRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelOneBigTwoSmallRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id, so the view must be the root inflated from
    // item_home_model_one_big_two_small_right.
    return (ItemHomeModelOneBigTwoSmallRightBinding)bind(component, view, R.layout.item_home_model_one_big_two_small_right);
  }
}
