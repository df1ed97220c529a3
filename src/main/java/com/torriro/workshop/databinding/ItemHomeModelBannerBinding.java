/*
 * Exposes the title image and banner views of the item_home_model_banner layout and provides
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The concrete subclass that comes back is what looks up the views and fills these fields.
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

public abstract class ItemHomeModelBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The subclass has already looked up the views, so this constructor only stores them and passes
   * the root and the local field count to ViewDataBinding.
   */
  protected ItemHomeModelBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ImageView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivTitle = ivTitle;
  }

  @NonNull
  public static ItemHomeModelBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is why the non-deprecated overloads need
    // no component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ItemHomeModelBannerBinding>inflateInternal(inflater, R.layout.item_home_model_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeModelBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeModelBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is left unattached and
    // the caller must add it to a parent.
    return ViewDataBinding.<ItemHomeModelBannerBinding>inflateInternal(inflater, R.layout.item_home_model_banner, null, false, component);
  }

  public static ItemHomeModelBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeModelBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id, so the view passed in should be the root inflated
    // from item_home_model_banner.
    return (ItemHomeModelBannerBinding)bind(component, view, R.layout.item_home_model_banner);
  }
}
