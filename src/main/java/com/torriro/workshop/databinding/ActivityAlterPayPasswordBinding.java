/*
 * Gives typed, non-null access to six EditText fields and a TitleBar of the
 * activity_alter_pay_password layout. The static inflate overloads create that layout through the
 * library and return its binding, and bind returns the binding for a view tree that was already
 * inflated from it. Overloads without a component argument supply the library's default component
 * and forward to the deprecated ones. A subclass constructor supplies the views, which stay fixed
 * for the binding's life.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityAlterPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText edt1;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final EditText edt3;

  @NonNull
  public final EditText edt4;

  @NonNull
  public final EditText edt5;

  @NonNull
  public final EditText edt6;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The six text fields arrive in edt1 to edt6 order and are stored under the same names.
   */
  protected ActivityAlterPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edt1, EditText edt2, EditText edt3, EditText edt4, EditText edt5, EditText edt6, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edt1 = edt1;
    this.edt2 = edt2;
    this.edt3 = edt3;
    this.edt4 = edt4;
    this.edt5 = edt5;
    this.edt6 = edt6;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAlterPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlterPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterPayPasswordBinding>inflateInternal(inflater, R.layout.activity_alter_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlterPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterPayPasswordBinding>inflateInternal(inflater, R.layout.activity_alter_pay_password, null, false, component);
  }

  public static ActivityAlterPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library finds or creates for this view, cast to this type.
    return (ActivityAlterPayPasswordBinding)bind(component, view, R.layout.activity_alter_pay_password);
  }
}
