/*
 * Typed access to the view_pay layout. Twelve final view fields are set once in the constructor,
 * and the subclass supplies them from the mapped bindings array. The inflate overloads all end in
 * inflateInternal with R.layout.view_pay, and the bind overloads cast the base bind result for an
 * existing view. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ViewPayBinding extends ViewDataBinding {
  /**
   * The twelve view fields are final and assigned only in the constructor, so they refer to the
   * same views for the life of the binding.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbPayment;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout relAlipay;

  @NonNull
  public final RelativeLayout relPayment;

  @NonNull
  public final RelativeLayout relWechat;

  /**
   * TitleBar is a project view class, so the view mapped to this field must be inflated as that
   * type.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSurepay;

  /**
   * Stores each argument as given. The subclass passes them in this parameter order, which differs
   * from the slot order, so adding a field means updating both the parameter list and the
   * subclass's casts.
   */
  protected ViewPayBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAlipay, CheckBox cbPayment, CheckBox cbWechat, LinearLayout linContent, ProgressBar loading, RelativeLayout relAlipay, RelativeLayout relPayment, RelativeLayout relWechat, TitleBar titleBar, TextView tvMoney, TextView tvPayment, TextView tvSurepay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbPayment = cbPayment;
    this.cbWechat = cbWechat;
    this.linContent = linContent;
    this.loading = loading;
    this.relAlipay = relAlipay;
    this.relPayment = relPayment;
    this.relWechat = relWechat;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvPayment = tvPayment;
    this.tvSurepay = tvSurepay;
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so most callers need only this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only when root is non-null, following LayoutInflater.
    return ViewDataBinding.<ViewPayBinding>inflateInternal(inflater, R.layout.view_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so no layout params come from a container.
    return ViewDataBinding.<ViewPayBinding>inflateInternal(inflater, R.layout.view_pay, null, false, component);
  }

  public static ViewPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view coming from view_pay, because the result is cast to ViewPayBinding.
    return (ViewPayBinding)bind(component, view, R.layout.view_pay);
  }
}
