/*
 * Holds typed, non-null references to the two buttons, two text fields and title bar of the
 * activity_alter_mobile_two layout, and offers static ways to obtain them. Each inflate overload
 * inflates that layout through the library and returns its binding, and bind wraps a view tree
 * already inflated from it. The overloads without a component pass the library's default component
 * on to the deprecated ones. A subclass constructor sets the final fields once.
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

public abstract class ActivityAlterMobileTwoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount goes to the library base as the number of observable fields the subclass
   * tracks.
   */
  protected ActivityAlterMobileTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCode, Button btnSure, EditText etCode1, EditText etPhone, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnSure = btnSure;
    this.etCode1 = etCode1;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAlterMobileTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlterMobileTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterMobileTwoBinding>inflateInternal(inflater, R.layout.activity_alter_mobile_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterMobileTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlterMobileTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterMobileTwoBinding>inflateInternal(inflater, R.layout.activity_alter_mobile_two, null, false, component);
  }

  public static ActivityAlterMobileTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterMobileTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this view under the layout id, and the cast gives it
    // this type.
    return (ActivityAlterMobileTwoBinding)bind(component, view, R.layout.activity_alter_mobile_two);
  }
}
