/*
 * Gives callers typed access to an ImageView, a RecyclerView and a TextView in the
 * dialog_product_serve layout. It creates bindings by inflating that layout or by attaching to a
 * tree already inflated from it. All inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_product_serve. The
 * concrete subclass built there fills the three final fields through the protected constructor.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;

public abstract class DialogProductServeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSure;

  /**
   * Arguments are matched by position. The image view, list and text view must arrive in this
   * order, or the fields point at the wrong views.
   */
  protected DialogProductServeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView rvList, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogProductServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters to the
    // inflated root view.
    return ViewDataBinding.<DialogProductServeBinding>inflateInternal(inflater, R.layout.dialog_product_serve, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductServeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductServeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root is detached until the caller puts
    // it into a container or dialog.
    return ViewDataBinding.<DialogProductServeBinding>inflateInternal(inflater, R.layout.dialog_product_serve, null, false, component);
  }

  public static DialogProductServeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductServeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class for the view before the
    // cast to this type.
    return (DialogProductServeBinding)bind(component, view, R.layout.dialog_product_serve);
  }
}
