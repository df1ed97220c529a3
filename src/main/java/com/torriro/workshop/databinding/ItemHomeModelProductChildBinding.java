/*
 * Inflates the item_home_model_product_child layout, or attaches to a view already inflated from
 * it, and returns its binding type, which exposes no view fields. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes the
 * component explicitly. That overload then calls ViewDataBinding.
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

public abstract class ItemHomeModelProductChildBinding extends ViewDataBinding {
  /**
   * Only a subclass can build this; the local field count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ItemHomeModelProductChildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeModelProductChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelProductChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeModelProductChildBinding>inflateInternal(inflater, R.layout.item_home_model_product_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelProductChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelProductChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and its XML
    // layout parameters are not applied; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ItemHomeModelProductChildBinding>inflateInternal(inflater, R.layout.item_home_model_product_child, null, false, component);
  }

  public static ItemHomeModelProductChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelProductChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating, passing this layout's id and casting
    // the result to this type.
    return (ItemHomeModelProductChildBinding)bind(component, view, R.layout.item_home_model_product_child);
  }
}
