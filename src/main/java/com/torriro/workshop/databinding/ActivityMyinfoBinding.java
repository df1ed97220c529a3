/*
 * Exposes nine views of the my-info layout as public final fields: an image view, four row
 * containers, a title bar and three text views. The protected constructor assigns them once from
 * views the concrete subclass has already cast. Static factories build instances. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.activity_myinfo to inflateInternal or to bind. Callers either
 * inflate a new tree, optionally into a parent, or wrap a view already inflated from that layout.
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

public abstract class ActivityMyinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout relImage;

  @NonNull
  public final RelativeLayout relName;

  @NonNull
  public final RelativeLayout relPass;

  @NonNull
  public final RelativeLayout relPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView viewPassSet;

  /**
   * The nine views arrive in the parameter order shown, so a subclass must pass the three
   * TextViews last, in the order tvName, tvPhone, viewPassSet.
   */
  protected ActivityMyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImg, RelativeLayout relImage, RelativeLayout relName, RelativeLayout relPass, RelativeLayout relPhone, TitleBar titleBar, TextView tvName, TextView tvPhone, TextView viewPassSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.relImage = relImage;
    this.relName = relName;
    this.relPass = relPass;
    this.relPhone = relPhone;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewPassSet = viewPassSet;
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the given parent. Either way, the
    // result wraps that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyinfoBinding>inflateInternal(inflater, R.layout.activity_myinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyinfoBinding>inflateInternal(inflater, R.layout.activity_myinfo, null, false, component);
  }

  public static ActivityMyinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_myinfo.
    return (ActivityMyinfoBinding)bind(component, view, R.layout.activity_myinfo);
  }
}
