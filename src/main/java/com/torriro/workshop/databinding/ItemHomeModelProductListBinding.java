/*
 * Base binding for item_home_model_product_list that holds its title image and RecyclerView as
 * public final fields. Every static inflate and bind overload ends in ViewDataBinding. The short
 * forms add DataBindingUtil.getDefaultComponent() and call the deprecated forms. Those inflate
 * R.layout.item_home_model_product_list or bind an existing view, and return this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;

public abstract class ItemHomeModelProductListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvModelProduct;

  /**
   * The view arguments come from the subclass's bindings array and are stored as given; nothing
   * here checks them for null.
   */
  protected ItemHomeModelProductListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitle, RecyclerView rvModelProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.rvModelProduct = rvModelProduct;
  }

  @NonNull
  public static ItemHomeModelProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the
    // inflated view is not added to it.
    return ViewDataBinding.<ItemHomeModelProductListBinding>inflateInternal(inflater, R.layout.item_home_model_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeModelProductListBinding>inflateInternal(inflater, R.layout.item_home_model_product_list, null, false, component);
  }

  public static ItemHomeModelProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the item_home_model_product_list layout id along with the component and casts the
    // resulting binding to this type.
    return (ItemHomeModelProductListBinding)bind(component, view, R.layout.item_home_model_product_list);
  }
}
