/*
 * Exposes the seventeen named views of the fragment_main layout as final typed fields and offers
 * the inflate and bind entry points that produce a binding for that layout. Each factory overload
 * reaches ViewDataBinding with R.layout.fragment_main, and the binding made there hands every view
 * to the protected constructor, which stores it once. Callers then reach the banner, the three
 * RecyclerView lists, the refresh and scroll containers and the text and image views through these
 * fields rather than by id lookups.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.torriro.workshop.view.custom.LowNestScrollView;
import com.youth.banner.Banner;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView againGet;

  @NonNull
  public final Banner bannerHeader;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivHeaderTwo;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final LowNestScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout swipe;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvShopDis;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final LinearLayout viewLike;

  @NonNull
  public final LinearLayout viewLocation;

  @NonNull
  public final TextView viewSearch;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTopBg;

  /**
   * Parameters arrive in alphabetical order of field name, not in layout order, and each is stored
   * unchanged in the field of the same name.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView againGet, Banner bannerHeader, ImageView ivFloat, ImageView ivHeaderTwo, ImageView ivMsg, RecyclerView rvIcon, RecyclerView rvLike, RecyclerView rvModel, LowNestScrollView scrollView, SmartRefreshLayout swipe, TextView tvMsgNum, TextView tvShopDis, TextView tvShopName, LinearLayout viewLike, LinearLayout viewLocation, TextView viewSearch, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.againGet = againGet;
    this.bannerHeader = bannerHeader;
    this.ivFloat = ivFloat;
    this.ivHeaderTwo = ivHeaderTwo;
    this.ivMsg = ivMsg;
    this.rvIcon = rvIcon;
    this.rvLike = rvLike;
    this.rvModel = rvModel;
    this.scrollView = scrollView;
    this.swipe = swipe;
    this.tvMsgNum = tvMsgNum;
    this.tvShopDis = tvShopDis;
    this.tvShopName = tvShopName;
    this.viewLike = viewLike;
    this.viewLocation = viewLocation;
    this.viewSearch = viewSearch;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the view is expected to be the root of a fragment_main layout.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
