/*
 * Exposes the views of the activity_upgrade layout as public final fields and provides inflate and
 * bind factories for it. These include its title bar, RecyclerView and refresh container. A
 * subclass locates the views and passes them to the constructor, which stores them by position.
 * The inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_upgrade. The
 * bind overloads end in the inherited bind(Object, View, int).
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityUpgradeBinding extends ViewDataBinding {

  /**
   * Typed as TextView although its id is btn_order, so only TextView operations are available on
   * it.
   */
  @NonNull
  public final TextView btnOrder;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final SmartRefreshLayout swipe;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final RelativeLayout viewEmpty;

  /**
   * Arguments are stored by position, so the subclass must pass the views in exactly this order.
   */
  protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOrder, RecyclerView rvList, SmartRefreshLayout swipe, TitleBar titleBar,
      TextView tvEmpty, RelativeLayout viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.rvList = rvList;
    this.swipe = swipe;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, the same as the one-argument inflate.
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
  }

  public static ActivityUpgradeBinding bind(@NonNull View view) {
    // For a view already inflated from activity_upgrade, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding for R.layout.activity_upgrade. The cast assumes that
    // binding is of this type.
    return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
  }
}
