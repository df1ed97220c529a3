/*
 * Gives typed access to the button, edit text and title bar of the activity_wx_number layout, and
 * offers factories to inflate it or wrap a view inflated from it. Each overload lacking a
 * component passes DataBindingUtil.getDefaultComponent() to its counterpart, and only that
 * counterpart supplies R.layout.activity_wx_number.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityWxNumberBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they stay bound to the tree
   * this binding was created for.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores views that were looked up beforehand; _localFieldCount tells ViewDataBinding how many
   * observable fields it must track.
   */
  protected ActivityWxNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, EditText etText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etText = etText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityWxNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWxNumberBinding>inflateInternal(inflater, R.layout.activity_wx_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWxNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWxNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached root because the parent is null and the flag is false.
    return ViewDataBinding.<ActivityWxNumberBinding>inflateInternal(inflater, R.layout.activity_wx_number, null, false, component);
  }

  public static ActivityWxNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWxNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view from activity_wx_number, because the lookup uses that layout id.
    return (ActivityWxNumberBinding)bind(component, view, R.layout.activity_wx_number);
  }
}
