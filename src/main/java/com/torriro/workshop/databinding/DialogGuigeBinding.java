/*
 * Holds typed references to the views of the dialog_guige layout and creates bindings for it,
 * either by inflating the layout or by attaching to a view tree already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_guige. The concrete subclass built there fills the final view fields through the
 * protected constructor. The non-deprecated overloads only add DataBindingUtil's default component
 * before delegating.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;

public abstract class DialogGuigeBinding extends ViewDataBinding {
  /**
   * The thirteen public fields are final and set once in the constructor, so a binding always
   * points at the views of the tree it was built for.
   */
  @NonNull
  public final EditText edtNum;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView tvHasSelectSize;

  @NonNull
  public final TextView tvLinePrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPriceBehind;

  @NonNull
  public final TextView tvPriceFront;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final LinearLayout viewShowNum;

  /**
   * Views are stored exactly as passed and matched by position. Swapping two arguments of the same
   * type, such as tvPriceFront and tvPriceBehind, would compile but wire a field to the wrong
   * view.
   */
  protected DialogGuigeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtNum, ImageView iv, ImageView ivAdd, ImageView ivClose, ImageView ivReduce, RecyclerView listview, TextView tvHasSelectSize, TextView tvLinePrice, TextView tvOriginalPrice, TextView tvPriceBehind, TextView tvPriceFront, TextView tvSure, LinearLayout viewShowNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtNum = edtNum;
    this.iv = iv;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.listview = listview;
    this.tvHasSelectSize = tvHasSelectSize;
    this.tvLinePrice = tvLinePrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPriceBehind = tvPriceBehind;
    this.tvPriceFront = tvPriceFront;
    this.tvSure = tvSure;
    this.viewShowNum = viewShowNum;
  }

  @NonNull
  public static DialogGuigeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuigeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated root view.
    return ViewDataBinding.<DialogGuigeBinding>inflateInternal(inflater, R.layout.dialog_guige, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuigeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no LayoutParams from a container, so its layout
    // attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGuigeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGuigeBinding>inflateInternal(inflater, R.layout.dialog_guige, null, false, component);
  }

  public static DialogGuigeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuigeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view, and the result
    // is cast to this abstract type.
    return (DialogGuigeBinding)bind(component, view, R.layout.dialog_guige);
  }
}
