/*
 * Exposes six views of the login layout as public final fields set once by the protected
 * constructor: two buttons, a check box, two image views and a tip text. Static inflate and bind
 * methods build instances. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which pass R.layout.activity_login_main to
 * inflateInternal or bind. Callers either inflate a fresh tree, optionally into a parent, or wrap
 * a view already inflated from this layout.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class ActivityLoginMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccount;

  @NonNull
  public final Button btnPhone;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvTip;

  protected ActivityLoginMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAccount, Button btnPhone, CheckBox cb, ImageView ivClose, ImageView ivWx, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccount = btnAccount;
    this.btnPhone = btnPhone;
    this.cb = cb;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters and the new root is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and its layout
    // parameters are not derived from any container.
    return ViewDataBinding.<ActivityLoginMainBinding>inflateInternal(inflater, R.layout.activity_login_main, null, false, component);
  }

  public static ActivityLoginMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of activity_login_main. The cast relies on the binding returned
    // for that layout id.
    return (ActivityLoginMainBinding)bind(component, view, R.layout.activity_login_main);
  }
}
