/*
 * Gives typed access to the views of the activity_select_account layout and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * or bind overload that has no component argument passes DataBindingUtil.getDefaultComponent() to
 * the overload that takes one. Only the component-taking overloads name
 * R.layout.activity_select_account. The protected constructor only stores views it is handed, so
 * finding them in the tree is left to a subclass.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivitySelectAccountBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is set once in the constructor and never reassigned, so it
   * keeps pointing at the view from the tree this binding was built on.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Receives views already resolved from the inflated tree; _localFieldCount tells ViewDataBinding
   * how many observable fields it must track for this binding.
   */
  protected ActivitySelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, CheckBox cb, RecyclerView rvResult, TitleBar titleBar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.cb = cb;
    this.rvResult = rvResult;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectAccountBinding>inflateInternal(inflater, R.layout.activity_select_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the no-parent overload, so the inflated root gets no layout parameters from any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, which leaves the root detached; the caller must attach it, for
    // example through setContentView.
    return ViewDataBinding.<ActivitySelectAccountBinding>inflateInternal(inflater, R.layout.activity_select_account, null, false, component);
  }

  public static ActivitySelectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_select_account, because the
    // lookup is keyed on that layout id.
    return (ActivitySelectAccountBinding)bind(component, view, R.layout.activity_select_account);
  }
}
