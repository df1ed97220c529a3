/*
 * Exposes typed references to the id'd views of layout acitvity_give_money_apply_picture (a
 * confirm button, a RecyclerView and a TitleBar) and static factories that inflate or bind that
 * layout. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout id, which
 * DataBindingUtil turns into a concrete binding through its registered mappers. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class AcitvityGiveMoneyApplyPictureBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, from the view found under id btn_sure.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Called by the generated subclass with views already found in the inflated tree.
   * _localFieldCount is the number of observed fields, which the subclass passes as 0.
   */
  protected AcitvityGiveMoneyApplyPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, RecyclerView rvPic, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  public static AcitvityGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form; every non-deprecated inflate ends in this or the root-less form
   * below.
   */
  @NonNull
  @Deprecated
  public static AcitvityGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcitvityGiveMoneyApplyPictureBinding>inflateInternal(inflater, R.layout.acitvity_give_money_apply_picture, root, attachToRoot, component);
  }

  @NonNull
  public static AcitvityGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent: the root view's layout_ attributes have nothing to resolve against, and the view is
   * attached nowhere.
   */
  @NonNull
  @Deprecated
  public static AcitvityGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcitvityGiveMoneyApplyPictureBinding>inflateInternal(inflater, R.layout.acitvity_give_money_apply_picture, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the cast in the overload below relies on that.
   */
  public static AcitvityGiveMoneyApplyPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitvityGiveMoneyApplyPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcitvityGiveMoneyApplyPictureBinding)bind(component, view, R.layout.acitvity_give_money_apply_picture);
  }
}
