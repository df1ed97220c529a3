/*
 * Gives typed access to the fragment_image_details layout, either by inflating it or by attaching
 * to a view that is already inflated. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_image_details, and the binding made there fills the single PhotoView field,
 * img, through the protected constructor.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bm.library.PhotoView;
import com.torriro.workshop.R;

public abstract class FragmentImageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView img;

  /**
   * _localFieldCount goes straight to ViewDataBinding; img is stored once and, being final, is
   * never replaced.
   */
  protected FragmentImageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageDetailsBinding>inflateInternal(inflater, R.layout.fragment_image_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without layout params from
    // any parent.
    return ViewDataBinding.<FragmentImageDetailsBinding>inflateInternal(inflater, R.layout.fragment_image_details, null, false, component);
  }

  public static FragmentImageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_image_details; the base-class result is cast
    // to this type.
    return (FragmentImageDetailsBinding)bind(component, view, R.layout.fragment_image_details);
  }
}
