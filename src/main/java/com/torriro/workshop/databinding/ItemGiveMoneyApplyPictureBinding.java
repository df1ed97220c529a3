/*
 * Base type for the item_give_money_apply_picture layout's binding, exposing the ivPic and
 * ivDelete ImageViews. The inflate overloads create the layout through inflateInternal, and the
 * bind overloads wrap an existing view of that layout. The overloads without a component argument
 * forward with DataBindingUtil's default component, and the subclass finds and casts both views
 * before calling the constructor.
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

public abstract class ItemGiveMoneyApplyPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  /**
   * ivDelete comes before ivPic in this parameter list, so the subclass must pass the slots in
   * that order.
   */
  protected ItemGiveMoneyApplyPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @NonNull
  public static ItemGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also receives the new view.
    return ViewDataBinding.<ItemGiveMoneyApplyPictureBinding>inflateInternal(inflater, R.layout.item_give_money_apply_picture, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGiveMoneyApplyPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGiveMoneyApplyPictureBinding>inflateInternal(inflater, R.layout.item_give_money_apply_picture, null, false, component);
  }

  public static ItemGiveMoneyApplyPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiveMoneyApplyPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry this layout; the result is cast to this type.
    return (ItemGiveMoneyApplyPictureBinding)bind(component, view, R.layout.item_give_money_apply_picture);
  }
}
