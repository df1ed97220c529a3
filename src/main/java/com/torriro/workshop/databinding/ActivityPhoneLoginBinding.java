/*
 * Holds the view handles for the phone-and-code login layout and static helpers to create them.
 * Inflate and bind overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated overloads. Those pass R.layout.activity_phone_login to inflateInternal or
 * the parent's bind. Seven final view fields are assigned only by the protected constructor.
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

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTip;

  /**
   * Same-typed arguments are distinguished only by order. Swapping btnCode and btnSure, or etCode1
   * and etPhone, would compile but attach listeners and text reads to the wrong widgets.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCode, Button btnSure, CheckBox cb, EditText etCode1, EditText etPhone, ImageView ivClose, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnSure = btnSure;
    this.cb = cb;
    this.etCode1 = etCode1;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params, and the inflated tree joins it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root to a container or
    // window.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_phone_login. The layout id picks the binding class, and
    // the cast narrows it to this type.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
