/*
 * Declares typed view handles for the activity_setting layout and the static entry points that
 * produce them. Each public final field holds one view from that layout and is set once in the
 * constructor, which a concrete subclass calls with views it has already located. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.activity_setting. The bind
 * overloads wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

/**
 * Callers hold this abstract type and read its fields directly. The fields are final, so each
 * reference stays fixed to the view found at construction for the life of the binding.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

  public final ImageView ivAccountPoint;
  public final ImageView ivAccountRight;
  public final ImageView ivCacheRight;
  public final ImageView ivInfoPoint;
  public final ImageView ivInfoRight;
  public final ImageView ivVersionRight;
  public final ImageView ivWxCodePoint;
  public final ImageView ivWxCodeRight;
  public final ImageView ivWxNumberPoint;
  public final ImageView ivWxNumberRight;
  /**
   * Row containers, each named after its layout id in camel case. For example, the view with id
   * rl_about_us arrives here as rlAboutUs.
   */
  @NonNull
  public final RelativeLayout rlAboutUs;
  @NonNull
  public final RelativeLayout rlAccountSetting;
  @NonNull
  public final RelativeLayout rlClearCe;
  @NonNull
  public final RelativeLayout rlCode;
  @NonNull
  public final RelativeLayout rlDestroy;
  @NonNull
  public final RelativeLayout rlInfo;
  @NonNull
  public final RelativeLayout rlPrivacy;
  @NonNull
  public final RelativeLayout rlUserService;
  @NonNull
  public final RelativeLayout rlVersion;
  @NonNull
  public final RelativeLayout rlWxNumber;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvCe;
  @NonNull
  public final TextView tvOutLogin;
  @NonNull
  public final TextView tvVersion;

  /**
   * Fields are assigned purely by position. Swapping two arguments of the same type would bind the
   * wrong view without any error. _localFieldCount is the number of observed fields the superclass
   * tracks; ActivitySettingBindingImpl passes 0.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccountPoint, ImageView ivAccountRight, ImageView ivCacheRight,
      ImageView ivInfoPoint, ImageView ivInfoRight, ImageView ivVersionRight,
      ImageView ivWxCodePoint, ImageView ivWxCodeRight, ImageView ivWxNumberPoint,
      ImageView ivWxNumberRight, RelativeLayout rlAboutUs, RelativeLayout rlAccountSetting,
      RelativeLayout rlClearCe, RelativeLayout rlCode, RelativeLayout rlDestroy,
      RelativeLayout rlInfo, RelativeLayout rlPrivacy, RelativeLayout rlUserService,
      RelativeLayout rlVersion, RelativeLayout rlWxNumber, TitleBar titleBar, TextView tvCe,
      TextView tvOutLogin, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountPoint = ivAccountPoint;
    this.ivAccountRight = ivAccountRight;
    this.ivCacheRight = ivCacheRight;
    this.ivInfoPoint = ivInfoPoint;
    this.ivInfoRight = ivInfoRight;
    this.ivVersionRight = ivVersionRight;
    this.ivWxCodePoint = ivWxCodePoint;
    this.ivWxCodeRight = ivWxCodeRight;
    this.ivWxNumberPoint = ivWxNumberPoint;
    this.ivWxNumberRight = ivWxNumberRight;
    this.rlAboutUs = rlAboutUs;
    this.rlAccountSetting = rlAccountSetting;
    this.rlClearCe = rlClearCe;
    this.rlCode = rlCode;
    this.rlDestroy = rlDestroy;
    this.rlInfo = rlInfo;
    this.rlPrivacy = rlPrivacy;
    this.rlUserService = rlUserService;
    this.rlVersion = rlVersion;
    this.rlWxNumber = rlWxNumber;
    this.titleBar = titleBar;
    this.tvCe = tvCe;
    this.tvOutLogin = tvOutLogin;
    this.tvVersion = tvVersion;
  }

  /**
   * Delegates to the two-argument overload with the default component. That overload inflates with
   * a null parent and attachToRoot false, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout parameters for the inflated root. When attachToRoot is true,
   * the inflated tree is also added to root, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting and returns the binding created for it.
    // The type argument only fixes the cast to this class.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * Same path as above but with no parent and attachToRoot false. The component may be null.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * For a view already inflated from activity_setting, for example through setContentView, using
   * the default component.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind(Object, View, int) builds the binding for this view and layout id.
    // The cast assumes that layout id yields this class's type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
