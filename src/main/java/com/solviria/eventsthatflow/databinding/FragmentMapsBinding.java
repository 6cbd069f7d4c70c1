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
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import com.yayandroid.parallaxrecyclerview.ParallaxRecyclerView;

/**
 * Typed view handles for R.layout.fragment_maps. Every field is final and, going by its
 * annotation, never null once construction has finished.
 */
public abstract class FragmentMapsBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView empty;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The app bar comes from an included layout, so it is exposed as its own binding object rather
   * than as a view.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final ParallaxRecyclerView list;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  protected FragmentMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView empty, FrameLayout fragmentContainer, AppbarBinding includeAppBar,
      ParallaxRecyclerView list, CoordinatorLayout mainContent, AppProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.fragmentContainer = fragmentContainer;
    this.includeAppBar = includeAppBar;
    // Links the included binding to this one as its container. It must come after the field
    // assignment because it reads the field that was just set.
    setContainedBinding(this.includeAppBar);
    this.list = list;
    this.mainContent = mainContent;
    this.progress = progress;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. To supply a different one, call the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new hierarchy is only measured against root and is not added to
    // it.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is never attached and any layout params a parent
    // would supply are not applied.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, null, false, component);
  }

  public static FragmentMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent. This is done to prevent java compilation errors
   * in the case where a user has an error prone configuration that disables
   * Data Binding. Views for such a configuration should be inflated by directly
   * calling Bind methods on subclasses of DataBinderMapper.
   */
  @Deprecated
  public static FragmentMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_maps layout. The cast relies on the binding returned
    // for that layout id.
    return (FragmentMapsBinding)bind(component, view, R.layout.fragment_maps);
  }
}
