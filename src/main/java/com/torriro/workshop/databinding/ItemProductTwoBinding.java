/*
 * Gives typed factories for the item_product_two layout. Overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated versions. These call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_product_two and cast the returned
 * binding. No view fields are declared, so only the root is reachable through this type.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class ItemProductTwoBinding extends ViewDataBinding {
  /**
   * ViewDataBinding stores the field count; ItemProductTwoBindingImpl supplies 0.
   */
  protected ItemProductTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemProductTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root provides layout params only, and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductTwoBinding>inflateInternal(inflater, R.layout.item_product_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout params.
    return ViewDataBinding.<ItemProductTwoBinding>inflateInternal(inflater, R.layout.item_product_two, null, false, component);
  }

  public static ItemProductTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_product_two.
    return (ItemProductTwoBinding)bind(component, view, R.layout.item_product_two);
  }
}
