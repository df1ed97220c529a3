/*
 * Exposes the refer layout's title bar and four text views as public final fields. Static
 * factories inflate that layout or bind an existing view of it. The overloads without a component
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.activity_my_refer to inflateInternal or bind. The concrete subclass supplies the views
 * through the protected constructor, in the parameter order shown.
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

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityMyReferBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvReferId;

  @NonNull
  public final TextView tvReferMobile;

  @NonNull
  public final TextView tvReferName;

  @NonNull
  public final TextView tvReferTime;

  /**
   * The text views arrive in alphabetical field order (id, mobile, name, time), and the subclass
   * must match that order when casting its slots.
   */
  protected ActivityMyReferBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, TextView tvReferId, TextView tvReferMobile, TextView tvReferName, TextView tvReferTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvReferId = tvReferId;
    this.tvReferMobile = tvReferMobile;
    this.tvReferName = tvReferName;
    this.tvReferTime = tvReferTime;
  }

  @NonNull
  public static ActivityMyReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyReferBinding>inflateInternal(inflater, R.layout.activity_my_refer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and attaching it is left to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyReferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyReferBinding>inflateInternal(inflater, R.layout.activity_my_refer, null, false, component);
  }

  public static ActivityMyReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyReferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_my_refer for the cast to hold.
    return (ActivityMyReferBinding)bind(component, view, R.layout.activity_my_refer);
  }
}
