/*
 * Typed access to the three views of the destroy-info layout: a Button, a TextView and a
 * RadioGroup. The static inflate and bind overloads all use R.layout.activity_destroy_info; the
 * shorter ones fill in DataBindingUtil's default component and then delegate. The protected
 * constructor stores views a subclass has already found, so these final fields are set once.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class ActivityDestroyInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final RadioGroup viewReason;

  /**
   * The parameter order, alphabetical by field name, is what a subclass must follow when passing
   * the views it found.
   */
  protected ActivityDestroyInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSure, TextView tvDes, RadioGroup viewReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.tvDes = tvDes;
    this.viewReason = viewReason;
  }

  @NonNull
  public static ActivityDestroyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_destroy_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDestroyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and casts the result to this type.
    return ViewDataBinding.<ActivityDestroyInfoBinding>inflateInternal(inflater, R.layout.activity_destroy_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDestroyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_destroy_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDestroyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDestroyInfoBinding>inflateInternal(inflater, R.layout.activity_destroy_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_destroy_info, using the default component.
   */
  public static ActivityDestroyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDestroyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind resolves the binding by layout id; the cast narrows it to
    // this type.
    return (ActivityDestroyInfoBinding)bind(component, view, R.layout.activity_destroy_info);
  }
}
