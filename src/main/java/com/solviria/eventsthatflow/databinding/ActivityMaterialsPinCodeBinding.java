/*
 * Exposes the three views of the materials PIN code layout as typed fields: a FrameLayout, the
 * included app bar binding and the CoordinatorLayout root. Every inflate and bind overload ends in
 * the data binding library with R.layout.activity_materials_pin_code, using the default component
 * when none is passed. The library returns the concrete subclass, which sets these fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class ActivityMaterialsPinCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  protected ActivityMaterialsPinCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, AppbarBinding includeAppBar,
      CoordinatorLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.includeAppBar = includeAppBar;
    // Linking the nested app bar binding to this one routes its rebind requests here, so that this
    // binding's passes execute them.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
  }

  @NonNull
  public static ActivityMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the root element's layout params are resolved against it; attachToRoot
    // then decides whether the tree is also added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialsPinCodeBinding>inflateInternal(inflater, R.layout.activity_materials_pin_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialsPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place binding.getRoot() itself.
    return ViewDataBinding.<ActivityMaterialsPinCodeBinding>inflateInternal(inflater, R.layout.activity_materials_pin_code, null, false, component);
  }

  @NonNull
  public static ActivityMaterialsPinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialsPinCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the view to be the root of a tree inflated from activity_materials_pin_code, and
    // casts the result to this type.
    return (ActivityMaterialsPinCodeBinding)bind(component, view, R.layout.activity_materials_pin_code);
  }
}
