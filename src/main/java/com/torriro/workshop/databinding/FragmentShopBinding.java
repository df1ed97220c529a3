/*
 * Exposes the nineteen named views of the fragment_shop layout as final typed fields and the
 * inflate and bind factories that yield a binding for it. Every factory meets in ViewDataBinding
 * with R.layout.fragment_shop, and the binding built there passes each view once into the
 * protected constructor. The fields cover two Button views, three RecyclerView lists, a
 * SmartRefreshLayout, several LinearLayout groups and text and image views.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnManyDelete;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvCar;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvNoUse;

  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvMoneyBehind;

  @NonNull
  public final TextView tvMoneyFront;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final LinearLayout viewCar;

  /**
   * Despite the view prefix this field is a TextView, so its text can be set directly.
   */
  @NonNull
  public final TextView viewEmpty;

  @NonNull
  public final LinearLayout viewMoney;

  @NonNull
  public final LinearLayout viewNoUser;

  @NonNull
  public final LinearLayout viewOperate;

  /**
   * Declared as plain View; only View methods are available without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Views arrive in alphabetical order of field name; rvCar, rvLike and rvNoUse share a type, so
   * swapping two of them would compile and run but bind the wrong lists.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnManyDelete, Button btnPay, ImageView ivAllSelect, ImageView ivDelete, RecyclerView rvCar, RecyclerView rvLike, RecyclerView rvNoUse, SmartRefreshLayout swipe, TextView tvLookMore, TextView tvManage, TextView tvMoneyBehind, TextView tvMoneyFront, TextView tvNotify, LinearLayout viewCar, TextView viewEmpty, LinearLayout viewMoney, LinearLayout viewNoUser, LinearLayout viewOperate, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnManyDelete = btnManyDelete;
    this.btnPay = btnPay;
    this.ivAllSelect = ivAllSelect;
    this.ivDelete = ivDelete;
    this.rvCar = rvCar;
    this.rvLike = rvLike;
    this.rvNoUse = rvNoUse;
    this.swipe = swipe;
    this.tvLookMore = tvLookMore;
    this.tvManage = tvManage;
    this.tvMoneyBehind = tvMoneyBehind;
    this.tvMoneyFront = tvMoneyFront;
    this.tvNotify = tvNotify;
    this.viewCar = viewCar;
    this.viewEmpty = viewEmpty;
    this.viewMoney = viewMoney;
    this.viewNoUser = viewNoUser;
    this.viewOperate = viewOperate;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root, if given, only supplies
    // layout params.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and the caller must attach it.
    return ViewDataBinding.<FragmentShopBinding>inflateInternal(inflater, R.layout.fragment_shop, null, false, component);
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the view should be the root of fragment_shop.
    return (FragmentShopBinding)bind(component, view, R.layout.fragment_shop);
  }
}
