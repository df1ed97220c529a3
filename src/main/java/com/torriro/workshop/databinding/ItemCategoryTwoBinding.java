/*
 * Base type for the item_category_two layout's binding, exposing its nested RecyclerView as
 * rvChild. The inflate overloads build the layout through inflateInternal, and the bind overloads
 * wrap a view that already has it. The overloads without a component argument forward with
 * DataBindingUtil's default component, and the subclass supplies rvChild already found and cast.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;

public abstract class ItemCategoryTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChild;

  /**
   * rvChild is final and is set once here, so it refers to the same view for the binding's whole
   * life.
   */
  protected ItemCategoryTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChild = rvChild;
  }

  @NonNull
  public static ItemCategoryTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is also added to root.
    return ViewDataBinding.<ItemCategoryTwoBinding>inflateInternal(inflater, R.layout.item_category_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryTwoBinding>inflateInternal(inflater, R.layout.item_category_two, null, false, component);
  }

  public static ItemCategoryTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast assumes the binding made for it is of this
    // type.
    return (ItemCategoryTwoBinding)bind(component, view, R.layout.item_category_two);
  }
}
