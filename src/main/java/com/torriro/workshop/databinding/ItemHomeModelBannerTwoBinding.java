/*
 * Exposes the title image and banner views of the item_home_model_banner_two layout and provides
 * static inflate and bind factories for it. The two-argument and single-argument inflate overloads
 * fill in DataBindingUtil's default component and forward to their deprecated counterparts. Those
 * counterparts call ViewDataBinding.inflateInternal with this layout id, and the returned subclass
 * instance supplies the view fields.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.youth.banner.Banner;

public abstract class ItemHomeModelBannerTwoBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Only stores the view references that the subclass resolved and passes the root and the local
   * field count on to ViewDataBinding.
   */
  protected ItemHomeModelBannerTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ImageView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivTitle = ivTitle;
  }

  @NonNull
  public static ItemHomeModelBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. With false, root only lends
    // layout parameters.
    return ViewDataBinding.<ItemHomeModelBannerTwoBinding>inflateInternal(inflater, R.layout.item_home_model_banner_two, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelBannerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelBannerTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ItemHomeModelBannerTwoBinding>inflateInternal(inflater, R.layout.item_home_model_banner_two, null, false, component);
  }

  public static ItemHomeModelBannerTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelBannerTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id, so the view should be the root of
    // item_home_model_banner_two.
    return (ItemHomeModelBannerTwoBinding)bind(component, view, R.layout.item_home_model_banner_two);
  }
}
