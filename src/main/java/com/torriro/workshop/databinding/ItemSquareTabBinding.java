/*
 * Gives typed factories for the item_square_tab layout. Overloads without a component argument
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_square_tab and cast the result. The
 * class declares no view fields, so access goes through the root view.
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

public abstract class ItemSquareTabBinding extends ViewDataBinding {
  /**
   * ViewDataBinding keeps this field count; ItemSquareTabBindingImpl passes 0.
   */
  protected ItemSquareTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSquareTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root lends layout params but the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSquareTabBinding>inflateInternal(inflater, R.layout.item_square_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSquareTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSquareTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view detached, with no parent layout params.
    return ViewDataBinding.<ItemSquareTabBinding>inflateInternal(inflater, R.layout.item_square_tab, null, false, component);
  }

  public static ItemSquareTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSquareTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_square_tab.
    return (ItemSquareTabBinding)bind(component, view, R.layout.item_square_tab);
  }
}
