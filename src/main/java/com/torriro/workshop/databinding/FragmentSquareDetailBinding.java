/*
 * Base type for the square detail layout's binding, exposing its two RecyclerViews as final
 * fields. The static inflate overloads inflate R.layout.fragment_square_detail through
 * inflateInternal, and the bind overloads wrap a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component and forward to the ones
 * that take it.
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

public abstract class FragmentSquareDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RecyclerView rvModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the two views arrive
   * already found and cast by the subclass.
   */
  protected FragmentSquareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDates, RecyclerView rvModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDates = rvDates;
    this.rvModel = rvModel;
  }

  @NonNull
  public static FragmentSquareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSquareDetailBinding>inflateInternal(inflater, R.layout.fragment_square_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSquareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout attributes have no container to apply to, and the
    // view is returned unattached.
    return ViewDataBinding.<FragmentSquareDetailBinding>inflateInternal(inflater, R.layout.fragment_square_detail, null, false, component);
  }

  public static FragmentSquareDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast assumes the binding created for it is of
    // this type.
    return (FragmentSquareDetailBinding)bind(component, view, R.layout.fragment_square_detail);
  }
}
