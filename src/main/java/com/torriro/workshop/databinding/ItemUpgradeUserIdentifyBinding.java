/*
 * Gives typed factories for the item_upgrade_user_identify layout. Each overload without a
 * component supplies DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin calls ViewDataBinding.inflateInternal or bind with R.layout.item_upgrade_user_identify and
 * casts the result. The class declares no view fields, so callers work only with the root view.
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

public abstract class ItemUpgradeUserIdentifyBinding extends ViewDataBinding {
  /**
   * ViewDataBinding stores this count; ItemUpgradeUserIdentifyBindingImpl passes 0.
   */
  protected ItemUpgradeUserIdentifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUpgradeUserIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only gives layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeUserIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpgradeUserIdentifyBinding>inflateInternal(inflater, R.layout.item_upgrade_user_identify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpgradeUserIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpgradeUserIdentifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemUpgradeUserIdentifyBinding>inflateInternal(inflater, R.layout.item_upgrade_user_identify, null, false, component);
  }

  public static ItemUpgradeUserIdentifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpgradeUserIdentifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from item_upgrade_user_identify.
    return (ItemUpgradeUserIdentifyBinding)bind(component, view, R.layout.item_upgrade_user_identify);
  }
}
