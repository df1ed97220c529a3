/*
 * Typed access to the views of the home screen layout: four tab groups, each made of a container,
 * an icon and a label, plus a tvCarNum counter, a network-related row with an againGet text, and a
 * NoScrollViewPager. Every static inflate and bind overload resolves R.layout.activity_home_main
 * through an inherited ViewDataBinding helper, and the shorter overloads first supply
 * DataBindingUtil's default component. The protected constructor sets the final fields once, from
 * views a concrete subclass has already found in the tree, so callers reach views through fields
 * rather than by id lookups.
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

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.NoScrollViewPager;

public abstract class ActivityHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView againGet;

  @NonNull
  public final ImageView ivTabCategory;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabShop;

  @NonNull
  public final LinearLayout linNet;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvTabCategory;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabShop;

  @NonNull
  public final LinearLayout viewCategory;

  @NonNull
  public final LinearLayout viewHome;

  @NonNull
  public final LinearLayout viewMine;

  /**
   * Unlike the other three tab containers this one is a RelativeLayout, so code that treats all
   * tab containers as LinearLayout cannot include it.
   */
  @NonNull
  public final RelativeLayout viewShop;

  /**
   * Pager from the app's own custom view package, held with its concrete type so its own methods
   * are reachable without a cast.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Takes seventeen views in alphabetical field order; a subclass must pass them in exactly this
   * order because the constructor only assigns and does no lookup.
   */
  protected ActivityHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView againGet, ImageView ivTabCategory, ImageView ivTabHome, ImageView ivTabMine,
      ImageView ivTabShop, LinearLayout linNet, LinearLayout tab, TextView tvCarNum,
      TextView tvTabCategory, TextView tvTabHome, TextView tvTabMine, TextView tvTabShop,
      LinearLayout viewCategory, LinearLayout viewHome, LinearLayout viewMine,
      RelativeLayout viewShop, NoScrollViewPager viewpager) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.againGet = againGet;
    this.ivTabCategory = ivTabCategory;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.ivTabShop = ivTabShop;
    this.linNet = linNet;
    this.tab = tab;
    this.tvCarNum = tvCarNum;
    this.tvTabCategory = tvTabCategory;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
    this.tvTabShop = tvTabShop;
    this.viewCategory = viewCategory;
    this.viewHome = viewHome;
    this.viewMine = viewMine;
    this.viewShop = viewShop;
    this.viewpager = viewpager;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout params and the
   * caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_home_main and casts the result; a non-null root with
    // attachToRoot true adds the new tree to root.
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so no container layout params are applied to the
   * root view.
   */
  @NonNull
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeMainBinding>inflateInternal(inflater, R.layout.activity_home_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_home_main, using the default component.
   */
  public static ActivityHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind resolves the binding for this view by layout id; the cast
    // narrows its ViewDataBinding result to this type.
    return (ActivityHomeMainBinding)bind(component, view, R.layout.activity_home_main);
  }
}
