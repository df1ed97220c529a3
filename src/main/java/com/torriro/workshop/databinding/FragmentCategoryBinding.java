/*
 * Gives typed access to six views of the fragment_category layout: two RecyclerViews, a
 * SmartRefreshLayout, an ImageView, a TextView and a plain View. It creates bindings by inflating
 * the layout or by attaching to a tree already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_category. The
 * concrete subclass built there fills the final fields through the protected constructor.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirstTitle;

  /**
   * rvOne and rvTwo share a type, so only the constructor's argument order keeps them apart.
   */
  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvTwo;

  /**
   * The layout element must be a com.scwang.smartrefresh SmartRefreshLayout, or the cast in the
   * concrete binding fails at construction.
   */
  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TextView viewSearch;

  /**
   * Typed only as View, so callers need a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View viewTop;

  /**
   * Views are stored by position. Passing the two RecyclerViews the other way round would compile
   * but exchange rvOne and rvTwo.
   */
  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFirstTitle, RecyclerView rvOne, RecyclerView rvTwo, SmartRefreshLayout swipe, TextView viewSearch, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirstTitle = ivFirstTitle;
    this.rvOne = rvOne;
    this.rvTwo = rvTwo;
    this.swipe = swipe;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout parameters for the
    // inflated root view.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root stays detached until the caller attaches it, for example by
    // returning it as a fragment's view.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching binding class before the cast.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
