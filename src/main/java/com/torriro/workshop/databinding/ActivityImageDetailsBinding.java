/*
 * Exposes the image details layout's linear group and view pager as public fields. Static factory
 * methods either inflate that layout or bind an existing view of it. The overloads without a
 * component argument fetch the default binding component and delegate to the deprecated ones,
 * which call inflateInternal or bind with R.layout.activity_image_details. The concrete subclass
 * supplies the views through the protected constructor.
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

public abstract class ActivityImageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linGroup;

  @NonNull
  public final ViewPager viewpager;

  protected ActivityImageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linGroup, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linGroup = linGroup;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageDetailsBinding>inflateInternal(inflater, R.layout.activity_image_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is not attached anywhere and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityImageDetailsBinding>inflateInternal(inflater, R.layout.activity_image_details, null, false, component);
  }

  public static ActivityImageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_image_details, as the layout id argument
    // states.
    return (ActivityImageDetailsBinding)bind(component, view, R.layout.activity_image_details);
  }
}
