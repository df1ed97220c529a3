/*
 * Gives typed, non-null access to a Button, a CheckBox, an EditText and a TitleBar from the
 * activity_bind_invite_code layout. The static inflate overloads inflate that layout through the
 * library and return its binding, and bind returns the binding for a view tree already inflated
 * from it. Overloads without a component use the library's default component. A subclass
 * constructor passes in the found views, which are stored once in final fields.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityBindInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters come in field-name order, which the subclass must match when casting its slots.
   */
  protected ActivityBindInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, CheckBox cb, EditText etInvite, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cb = cb;
    this.etInvite = etInvite;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindInviteCodeBinding>inflateInternal(inflater, R.layout.activity_bind_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindInviteCodeBinding>inflateInternal(inflater, R.layout.activity_bind_invite_code, null, false, component);
  }

  public static ActivityBindInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to the library so it can look up or build the binding, then casts to
    // this type.
    return (ActivityBindInviteCodeBinding)bind(component, view, R.layout.activity_bind_invite_code);
  }
}
