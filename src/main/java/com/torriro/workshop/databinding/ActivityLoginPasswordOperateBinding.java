/*
 * Exposes the password-operation layout's title bar and two text views as public final fields.
 * Static factories inflate that layout or bind an existing view of it. The overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass R.layout.activity_login_password_operate to inflateInternal or to bind.
 * The concrete subclass fills the fields through the protected constructor.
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

public abstract class ActivityLoginPasswordOperateBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAlterPassword;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * The fields are assigned once here, after ViewDataBinding records the root and the local field
   * count.
   */
  protected ActivityLoginPasswordOperateBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar titleBar, TextView tvAlterPassword, TextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvAlterPassword = tvAlterPassword;
    this.tvForgetPassword = tvForgetPassword;
  }

  @NonNull
  public static ActivityLoginPasswordOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new root is added to
    // the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginPasswordOperateBinding>inflateInternal(inflater, R.layout.activity_login_password_operate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPasswordOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPasswordOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached and without
    // layout parameters from a container.
    return ViewDataBinding.<ActivityLoginPasswordOperateBinding>inflateInternal(inflater, R.layout.activity_login_password_operate, null, false, component);
  }

  public static ActivityLoginPasswordOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPasswordOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of activity_login_password_operate.
    return (ActivityLoginPasswordOperateBinding)bind(component, view, R.layout.activity_login_password_operate);
  }
}
