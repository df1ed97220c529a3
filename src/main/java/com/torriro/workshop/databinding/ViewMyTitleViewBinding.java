/*
 * Typed entry points for the view_my_title_view layout. Every inflate overload ends in
 * inflateInternal with that layout id, and both bind overloads cast the base class's bind result
 * for an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component
 * explicitly. No view fields are declared, so only the base root view is exposed.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;

public abstract class ViewMyTitleViewBinding extends ViewDataBinding {
  protected ViewMyTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewMyTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater honours attachToRoot only when root is non-null.
    return ViewDataBinding.<ViewMyTitleViewBinding>inflateInternal(inflater, R.layout.view_my_title_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMyTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMyTitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the layout's root params are not resolved
    // against any container.
    return ViewDataBinding.<ViewMyTitleViewBinding>inflateInternal(inflater, R.layout.view_my_title_view, null, false, component);
  }

  public static ViewMyTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMyTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from view_my_title_view.
    return (ViewMyTitleViewBinding)bind(component, view, R.layout.view_my_title_view);
  }
}
