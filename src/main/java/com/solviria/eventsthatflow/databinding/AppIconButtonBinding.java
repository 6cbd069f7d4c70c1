/*
 * Typed handle for a small icon button layout holding an image and a label. The constructor stores
 * the two views for a concrete subclass. The static inflate and bind overloads resolve to
 * ViewDataBinding calls with the app_icon_button layout, and they use DataBindingUtil's default
 * component when none is given.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class AppIconButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIconButton;

  @NonNull
  public final TextView tvAppIconButton;

  /**
   * Both views are final fields, so an instance always refers to the views it was created with.
   */
  protected AppIconButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIconButton, TextView tvAppIconButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIconButton = ivAppIconButton;
    this.tvAppIconButton = tvAppIconButton;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static AppIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppIconButtonBinding>inflateInternal(inflater, R.layout.app_icon_button, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, so the caller places the returned root view.
   */
  @NonNull
  public static AppIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppIconButtonBinding>inflateInternal(inflater, R.layout.app_icon_button, null, false, component);
  }

  public static AppIconButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through unchanged to ViewDataBinding.bind along with the
   * app_icon_button resource.
   */
  @Deprecated
  public static AppIconButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppIconButtonBinding)bind(component, view, R.layout.app_icon_button);
  }
}
