/*
 * Exposes typed references to the id'd views of layout activity_alter_mobile_three (two buttons,
 * the EditTexts etCode1 and etPhone, and a TitleBar) and static factories that inflate or bind it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with this layout id, which
 * DataBindingUtil resolves to a concrete binding through its registered mappers. The overloads
 * without a component use DataBindingUtil's default component.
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

public abstract class ActivityAlterMobileThreeBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, from the view under id btn_code; btnSure below comes
   * from the layout's other button.
   */
  @NonNull
  public final Button btnCode;

  @NonNull
  public final Button btnSure;

  /**
   * Holds the EditText under the layout's id for etCode1; it is fixed once the binding is built.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Views arrive in field-name order (btnCode, btnSure, etCode1, etPhone, titleBar) from a
   * generated subclass that reorders its slots to match.
   */
  protected ActivityAlterMobileThreeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCode, Button btnSure, EditText etCode1, EditText etPhone, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnSure = btnSure;
    this.etCode1 = etCode1;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
  }

  /**
   * attachToRoot true adds the layout to root. False uses root only for layout parameters.
   */
  @NonNull
  public static ActivityAlterMobileThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; the overload above reaches it with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityAlterMobileThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterMobileThreeBinding>inflateInternal(inflater, R.layout.activity_alter_mobile_three, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterMobileThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view's layout_ attributes are not applied and the view is left
   * unattached.
   */
  @NonNull
  @Deprecated
  public static ActivityAlterMobileThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterMobileThreeBinding>inflateInternal(inflater, R.layout.activity_alter_mobile_three, null, false, component);
  }

  /**
   * The view must have been inflated from activity_alter_mobile_three, because the overload below
   * casts the result to this type.
   */
  public static ActivityAlterMobileThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterMobileThreeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlterMobileThreeBinding)bind(component, view, R.layout.activity_alter_mobile_three);
  }
}
