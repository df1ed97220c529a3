/*
 * Holds typed references to thirteen views of the dialog_share_img layout: four ImageViews, seven
 * TextViews and two LinearLayouts. It creates bindings by inflating the layout or by attaching to
 * a tree already inflated from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_share_img. The
 * concrete subclass created there passes the found views to the protected constructor, which
 * stores each in a final field.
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

import com.torriro.workshop.R;

public abstract class DialogShareImgBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned only in the constructor, so they stay tied to one
   * inflated tree.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUser;

  /**
   * linPhone, linPyq and linWx are typed as TextView, not as layouts, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView linPhone;

  @NonNull
  public final TextView linPyq;

  @NonNull
  public final TextView linWx;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * The field named view is a LinearLayout and holds a view from the layout, not the root; the
   * root comes from getRoot.
   */
  @NonNull
  public final LinearLayout view;

  @NonNull
  public final LinearLayout viewShare;

  /**
   * Views are matched by position across thirteen arguments. Several share a type, for example the
   * seven TextViews, so a reordering would compile and bind fields to the wrong widgets.
   */
  protected DialogShareImgBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivCode, ImageView ivImage, ImageView ivUser, TextView linPhone, TextView linPyq, TextView linWx, TextView tvIntro, TextView tvOriginalPrice, TextView tvPrice, TextView tvUserName, LinearLayout view, LinearLayout viewShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivImage = ivImage;
    this.ivUser = ivUser;
    this.linPhone = linPhone;
    this.linPyq = linPyq;
    this.linWx = linWx;
    this.tvIntro = tvIntro;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
    this.view = view;
    this.viewShare = viewShare;
  }

  @NonNull
  public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only provides layout parameters for the
    // inflated root view.
    return ViewDataBinding.<DialogShareImgBinding>inflateInternal(inflater, R.layout.dialog_share_img, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container or dialog.
    return ViewDataBinding.<DialogShareImgBinding>inflateInternal(inflater, R.layout.dialog_share_img, null, false, component);
  }

  public static DialogShareImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding class before the cast.
    return (DialogShareImgBinding)bind(component, view, R.layout.dialog_share_img);
  }
}
