/*
 * Exposes typed references to the id'd views of layout activity_alter_login_password (a confirm
 * button, a password EditText, an ImageView and a TitleBar) and static factories that inflate or
 * bind it. Each factory ends in ViewDataBinding.inflateInternal or bind with this layout id, and
 * DataBindingUtil resolves the concrete binding through its registered mappers. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityAlterLoginPasswordBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, from the view under id btn_sure.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etPassword;

  /**
   * Holds the view under id iv_hide_password; like the others, it is fixed once the binding is
   * built.
   */
  @NonNull
  public final ImageView ivHidePassword;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters follow field-name order, not layout order; the subclass reorders its slots to
   * match. _localFieldCount arrives as 0.
   */
  protected ActivityAlterLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, EditText etPassword, ImageView ivHidePassword, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etPassword = etPassword;
    this.ivHidePassword = ivHidePassword;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot true adds the layout to root. False uses root only for the new view's layout
   * parameters.
   */
  @NonNull
  public static ActivityAlterLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the non-deprecated overload above delegates here.
   */
  @NonNull
  @Deprecated
  public static ActivityAlterLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_alter_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the root view's layout_ attributes are not applied and the view stays
   * unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityAlterLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_alter_login_password, null, false, component);
  }

  /**
   * The view must have been inflated from activity_alter_login_password, since the overload below
   * casts the result to this type.
   */
  public static ActivityAlterLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlterLoginPasswordBinding)bind(component, view, R.layout.activity_alter_login_password);
  }
}
