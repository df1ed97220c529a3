/*
 * Exposes typed references to the id'd views of layout activity_alter_mobile_one (a button, a
 * TitleBar and a TextView under id tv_mobile) and static factories that inflate or bind it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with this layout id, and DataBindingUtil
 * resolves the concrete binding through its registered mappers. The overloads that omit the
 * component pass DataBindingUtil's default one.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityAlterMobileOneBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, from the view under id btn_alter.
   */
  @NonNull
  public final Button btnAlter;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMobile;

  /**
   * Takes the views in field-name order (btnAlter, titleBar, tvMobile). The subclass supplies them
   * from its slot array and passes 0 observed fields.
   */
  protected ActivityAlterMobileOneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAlter, TitleBar titleBar, TextView tvMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlter = btnAlter;
    this.titleBar = titleBar;
    this.tvMobile = tvMobile;
  }

  /**
   * attachToRoot true adds the layout to root. False only borrows root's layout parameters for the
   * inflated view.
   */
  @NonNull
  public static ActivityAlterMobileOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the overload above reaches it with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityAlterMobileOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterMobileOneBinding>inflateInternal(inflater, R.layout.activity_alter_mobile_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterMobileOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the root view's layout_ attributes are not applied and nothing is
   * attached.
   */
  @NonNull
  @Deprecated
  public static ActivityAlterMobileOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterMobileOneBinding>inflateInternal(inflater, R.layout.activity_alter_mobile_one, null, false, component);
  }

  /**
   * For a view inflated from activity_alter_mobile_one; the result is cast to this type below.
   */
  public static ActivityAlterMobileOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterMobileOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlterMobileOneBinding)bind(component, view, R.layout.activity_alter_mobile_one);
  }
}
