/*
 * Exposes seven views of the fragment_square layout as final typed fields and the inflate and bind
 * factories that yield a binding for it. Each factory overload meets in ViewDataBinding with
 * R.layout.fragment_square, and the binding built there stores each view once through the
 * protected constructor. The fields combine a MyBanner header, a SlidingTabLayout with a
 * ViewPager, a SmartRefreshLayout and a ConsecutiveScrollerLayout, the viewSearch TextView and a
 * plain View.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.MyBanner;

public abstract class FragmentSquareBinding extends ViewDataBinding {
  @NonNull
  public final MyBanner bannerHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView viewSearch;

  /**
   * Declared as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Parameters come in alphabetical order of field name; each is stored as given in the field of
   * the same name.
   */
  protected FragmentSquareBinding(Object _bindingComponent, View _root, int _localFieldCount, MyBanner bannerHeader, SmartRefreshLayout refreshLayout, ConsecutiveScrollerLayout scrollerLayout, SlidingTabLayout tabLayout, ViewPager viewPager, TextView viewSearch, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHeader = bannerHeader;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
    this.viewTop = viewTop;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false keeps it detached, using root only for
    // layout params.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentSquareBinding>inflateInternal(inflater, R.layout.fragment_square, null, false, component);
  }

  public static FragmentSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result; the view should be the root of fragment_square.
    return (FragmentSquareBinding)bind(component, view, R.layout.fragment_square);
  }
}
