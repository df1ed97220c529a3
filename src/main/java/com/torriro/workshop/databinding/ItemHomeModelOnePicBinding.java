/*
 * Exposes the title image and the single picture view of the item_home_model_one_pic layout, with
 * static factories to inflate or bind it. Each overload without a component argument adds
 * DataBindingUtil's default component and defers to a deprecated overload. That overload calls
 * inflateInternal or bind on ViewDataBinding with this layout id, and the returned subclass
 * instance assigns the two view fields.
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

public abstract class ItemHomeModelOnePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Only stores the two views the subclass already resolved, and passes the root and the local
   * field count to ViewDataBinding.
   */
  protected ItemHomeModelOnePicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPic1, ImageView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic1 = ivPic1;
    this.ivTitle = ivTitle;
  }

  @NonNull
  public static ItemHomeModelOnePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelOnePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ItemHomeModelOnePicBinding>inflateInternal(inflater, R.layout.item_home_model_one_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelOnePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelOnePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the root for the caller to place.
    return ViewDataBinding.<ItemHomeModelOnePicBinding>inflateInternal(inflater, R.layout.item_home_model_one_pic, null, false, component);
  }

  public static ItemHomeModelOnePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelOnePicBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id, so the view should be the root of
    // item_home_model_one_pic.
    return (ItemHomeModelOnePicBinding)bind(component, view, R.layout.item_home_model_one_pic);
  }
}
