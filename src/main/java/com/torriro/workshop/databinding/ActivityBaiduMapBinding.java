/*
 * Gives typed, non-null access to a TextView, a RecyclerView and a TitleBar from the
 * activity_baidu_map layout, with static inflate and bind helpers that create or wrap that layout
 * through the library. The overloads lacking a component argument pass the library's default
 * component to the deprecated ones, and a subclass constructor fills the final fields once.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityBaiduMapBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so code using it gets only TextView methods.
   */
  @NonNull
  public final TextView mapView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount tells the library base how many observable fields the subclass tracks.
   */
  protected ActivityBaiduMapBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mapView, RecyclerView rvList, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaiduMapBinding>inflateInternal(inflater, R.layout.activity_baidu_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaiduMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivityBaiduMapBinding>inflateInternal(inflater, R.layout.activity_baidu_map, null, false, component);
  }

  public static ActivityBaiduMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaiduMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by the activity_baidu_map layout id; the cast narrows it to
    // this type.
    return (ActivityBaiduMapBinding)bind(component, view, R.layout.activity_baidu_map);
  }
}
