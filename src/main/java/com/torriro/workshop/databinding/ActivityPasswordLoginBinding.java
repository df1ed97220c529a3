/*
 * Declares the typed view handles for the password-login layout and the static ways to obtain
 * them. Each inflate or bind overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes one.
 * Those overloads hand R.layout.activity_password_login to inflateInternal or to the parent's
 * bind. The eight final view fields are set once, by the protected constructor, from views already
 * located in the tree.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class ActivityPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHidePassword;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvTip;

  /**
   * Arguments match by position only. Swapping the two EditTexts or the two ImageViews at the call
   * site would still compile but would wire etPhone to the password box or ivClose to the hide
   * icon.
   */
  protected ActivityPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, CheckBox cb, EditText etPassword, EditText etPhone, ImageView ivClose, ImageView ivHidePassword, TextView tvForgetPass, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.cb = cb;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivHidePassword = ivHidePassword;
    this.tvForgetPass = tvForgetPass;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params to the inflated tree. attachToRoot decides
    // whether the tree is also added to root.
    return ViewDataBinding.<ActivityPasswordLoginBinding>inflateInternal(inflater, R.layout.activity_password_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent and false means the returned binding's root is detached, so the caller
    // must add it to a window or container.
    return ViewDataBinding.<ActivityPasswordLoginBinding>inflateInternal(inflater, R.layout.activity_password_login, null, false, component);
  }

  public static ActivityPasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_password_login. The layout id lets the library pick
    // the matching binding class, which the cast then narrows to this type.
    return (ActivityPasswordLoginBinding)bind(component, view, R.layout.activity_password_login);
  }
}
