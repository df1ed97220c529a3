/*
 * Exposes the twenty-nine named views of the fragment_my layout as final typed fields, along with
 * the inflate and bind factories that produce a binding for that layout. All factory overloads
 * meet in ViewDataBinding with R.layout.fragment_my, and the binding built there stores each view
 * once through the protected constructor. Several names come in pairs of a RelativeLayout and a
 * TextView, such as viewDfk and tvDfk, and the rest cover two RecyclerView lists, a
 * SmartRefreshLayout and image and text views.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView ivIdentify;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivRefre;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVipIdentify;

  @NonNull
  public final RecyclerView rvBusinessProduct;

  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final SmartRefreshLayout swp;

  @NonNull
  public final TextView tvDfh;

  @NonNull
  public final TextView tvDfk;

  @NonNull
  public final TextView tvDsh;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvSh;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYwc;

  @NonNull
  public final LinearLayout viewBusinessProduct;

  /**
   * Despite the view prefix this field is a TextView, as are viewIncomeManage, viewMyIncome and
   * viewPlatformMoney, so text can be set on them directly.
   */
  @NonNull
  public final TextView viewCoupon;

  @NonNull
  public final RelativeLayout viewDfh;

  @NonNull
  public final RelativeLayout viewDfk;

  @NonNull
  public final RelativeLayout viewDsh;

  @NonNull
  public final TextView viewIncomeManage;

  @NonNull
  public final TextView viewMyIncome;

  @NonNull
  public final TextView viewPlatformMoney;

  @NonNull
  public final RelativeLayout viewSh;

  /**
   * Declared as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final RelativeLayout viewYwc;

  /**
   * The twenty-nine views arrive in alphabetical order of field name, not layout order; a subclass
   * must supply them in exactly this sequence, because neighbours such as ivMsg and ivRefre share
   * a type and a swap would not fail any cast.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHeader, ImageView ivIdentify, ImageView ivMsg, ImageView ivRefre, ImageView ivSetting, ImageView ivVipIdentify, RecyclerView rvBusinessProduct, RecyclerView rvTool, SmartRefreshLayout swp, TextView tvDfh, TextView tvDfk, TextView tvDsh, TextView tvId, TextView tvLookMore, TextView tvMsgNum, TextView tvSh, TextView tvUserName, TextView tvYwc, LinearLayout viewBusinessProduct, TextView viewCoupon, RelativeLayout viewDfh, RelativeLayout viewDfk, RelativeLayout viewDsh, TextView viewIncomeManage, TextView viewMyIncome, TextView viewPlatformMoney, RelativeLayout viewSh, View viewTop, RelativeLayout viewYwc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHeader = imgHeader;
    this.ivIdentify = ivIdentify;
    this.ivMsg = ivMsg;
    this.ivRefre = ivRefre;
    this.ivSetting = ivSetting;
    this.ivVipIdentify = ivVipIdentify;
    this.rvBusinessProduct = rvBusinessProduct;
    this.rvTool = rvTool;
    this.swp = swp;
    this.tvDfh = tvDfh;
    this.tvDfk = tvDfk;
    this.tvDsh = tvDsh;
    this.tvId = tvId;
    this.tvLookMore = tvLookMore;
    this.tvMsgNum = tvMsgNum;
    this.tvSh = tvSh;
    this.tvUserName = tvUserName;
    this.tvYwc = tvYwc;
    this.viewBusinessProduct = viewBusinessProduct;
    this.viewCoupon = viewCoupon;
    this.viewDfh = viewDfh;
    this.viewDfk = viewDfk;
    this.viewDsh = viewDsh;
    this.viewIncomeManage = viewIncomeManage;
    this.viewMyIncome = viewMyIncome;
    this.viewPlatformMoney = viewPlatformMoney;
    this.viewSh = viewSh;
    this.viewTop = viewTop;
    this.viewYwc = viewYwc;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it or root
    // only provides layout params.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to FragmentMyBinding; the view should be the root of
    // fragment_my.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
