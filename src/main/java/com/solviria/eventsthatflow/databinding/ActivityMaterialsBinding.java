/*
 * Exposes the views of the activity_materials layout as typed fields, and gives static ways to
 * inflate that layout or bind to a view already inflated from it. The constructor assigns each
 * field once. The one included layout, the app bar with search and filter, is held as its own
 * binding and registered as a child. Each static entry point ends in a ViewDataBinding helper that
 * builds the concrete binding for this layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Abstract so a layout-specific subclass supplies rebinding while callers hold this type. All
 * fields are final and set only in the constructor.
 */
public abstract class ActivityMaterialsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyState;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Holds the included layout's binding, not a view, so its inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final AppbarSearchFilterBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  protected ActivityMaterialsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyState, FrameLayout frameLayout, AppbarSearchFilterBinding includeAppBar,
      CoordinatorLayout mainContent, AppProgressBar progress, RecyclerView recycler,
      ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Making the include a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progress = progress;
    this.recycler = recycler;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot controls whether the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialsBinding>inflateInternal(inflater, R.layout.activity_materials, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and attachToRoot false, the root view is returned detached and no parent
    // layout params are applied.
    return ViewDataBinding.<ActivityMaterialsBinding>inflateInternal(inflater, R.layout.activity_materials, null, false, component);
  }

  public static ActivityMaterialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaterialsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout. The cast assumes
    // that class extends this one.
    return (ActivityMaterialsBinding)bind(component, view, R.layout.activity_materials);
  }
}
