/*
 * Gives typed, non-null access to a Button, an EditText, an ImageView and a TitleBar from the
 * activity_alter_name layout. Static inflate methods build that layout through the library and
 * bind it in one step, and bind attaches to a view tree already inflated from it. The shorter
 * overloads fill in the library's default component. The subclass passes the found views to the
 * constructor, which stores them in the final fields.
 */
package com.torriro.workshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriro.workshop.R;
import com.torriro.workshop.view.custom.TitleBar;

public abstract class ActivityAlterNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each view reference is stored once; the fields are final and cannot be reassigned later.
   */
  protected ActivityAlterNameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSure, EditText etText, ImageView ivClear, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.etText = etText;
    this.ivClear = ivClear;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAlterNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlterNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlterNameBinding>inflateInternal(inflater, R.layout.activity_alter_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlterNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a tree not yet attached to any parent.
    return ViewDataBinding.<ActivityAlterNameBinding>inflateInternal(inflater, R.layout.activity_alter_name, null, false, component);
  }

  public static ActivityAlterNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlterNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this view, keyed by the activity_alter_name layout id.
    return (ActivityAlterNameBinding)bind(component, view, R.layout.activity_alter_name);
  }
}
