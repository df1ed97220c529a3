/*
 * Gives typed access to an ImageView and a LinearLayout in the dialog_share_square layout. It
 * creates bindings by inflating that layout or by attaching to a tree already inflated from it.
 * All overloads delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_share_square. The concrete subclass built there fills the two final fields
 * through the protected constructor.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class DialogShareSquareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout viewShare;

  /**
   * ivWx comes before viewShare here, so callers must pass the image view first. The two types
   * differ, so a swap would not compile.
   */
  protected DialogShareSquareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivWx, LinearLayout viewShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWx = ivWx;
    this.viewShare = viewShare;
  }

  @NonNull
  public static DialogShareSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only gives the inflated root its layout
    // parameters.
    return ViewDataBinding.<DialogShareSquareBinding>inflateInternal(inflater, R.layout.dialog_share_square, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned root is detached because no parent is passed.
    return ViewDataBinding.<DialogShareSquareBinding>inflateInternal(inflater, R.layout.dialog_share_square, null, false, component);
  }

  public static DialogShareSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class the library builds for the view.
    return (DialogShareSquareBinding)bind(component, view, R.layout.dialog_share_square);
  }
}
