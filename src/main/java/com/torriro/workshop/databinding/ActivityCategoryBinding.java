/*
 * Gives typed, non-null access to a RecyclerView, a SmartRefreshLayout and a TitleBar from the
 * activity_category layout. Static inflate overloads inflate that layout through the library and
 * return its binding, while bind returns the binding for a view tree already built from it. The
 * overloads without a component pass the library's default component to the deprecated ones. A
 * subclass constructor supplies the views once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as SmartRefreshLayout, so its refresh API is reachable without a cast.
   */
  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each view is stored as given; the base receives _localFieldCount for the observable fields it
   * tracks.
   */
  protected ActivityCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, SmartRefreshLayout swipe, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipe = swipe;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<ActivityCategoryBinding>inflateInternal(inflater, R.layout.activity_category, null, false, component);
  }

  public static ActivityCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this view, keyed by the activity_category layout id.
    return (ActivityCategoryBinding)bind(component, view, R.layout.activity_category);
  }
}
