/*
 * Gives typed access to the view_my_banner layout and keeps its indicator LinearLayout and
 * ViewPager as final fields. A subclass constructor hands both views in when it calls this
 * constructor. Overloads without a component supply DataBindingUtil's default component and
 * forward to deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.view_my_banner and cast the result.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torriro.workshop.R;

public abstract class ViewMyBannerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass passes in; it is non-null only if the
   * layout contains that view.
   */
  @NonNull
  public final LinearLayout viewIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The two views arrive already found by the subclass; this constructor only stores them after
   * ViewDataBinding has recorded the root and field count.
   */
  protected ViewMyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout viewIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewIndicator = viewIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ViewMyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMyBannerBinding>inflateInternal(inflater, R.layout.view_my_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns the inflated view detached, with no parent layout params.
    return ViewDataBinding.<ViewMyBannerBinding>inflateInternal(inflater, R.layout.view_my_banner, null, false, component);
  }

  public static ViewMyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMyBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_my_banner; the two view fields are filled by that
    // binding's constructor.
    return (ViewMyBannerBinding)bind(component, view, R.layout.view_my_banner);
  }
}
