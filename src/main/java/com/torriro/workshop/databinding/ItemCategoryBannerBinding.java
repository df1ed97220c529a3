/*
 * Base type for the category banner item's binding; the layout names no child views, so it keeps
 * only the root. Its inflate overloads create R.layout.item_category_banner through
 * inflateInternal, and its bind overloads attach a binding to a view that already has that layout.
 * Each overload without a component argument forwards with DataBindingUtil's default one.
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

public abstract class ItemCategoryBannerBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, because the layout has no observed fields.
   */
  protected ItemCategoryBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategoryBannerBinding>inflateInternal(inflater, R.layout.item_category_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemCategoryBannerBinding>inflateInternal(inflater, R.layout.item_category_banner, null, false, component);
  }

  public static ItemCategoryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the bind call for this layout id to this type.
    return (ItemCategoryBannerBinding)bind(component, view, R.layout.item_category_banner);
  }
}
