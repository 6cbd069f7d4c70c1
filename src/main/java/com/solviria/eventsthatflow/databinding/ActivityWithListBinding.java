/*
 * Declares the typed view handles for the list screen: an app bar binding, a shimmer placeholder,
 * a RecyclerView, a progress bar and an empty view inside a CoordinatorLayout. The fields are
 * final and set once by the constructor, which a concrete subclass calls after mapping the views.
 * The static inflate and bind overloads are the entry points, and each chain ends in
 * ViewDataBinding.inflateInternal or bind with the activity_with_list layout resource.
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

public abstract class ActivityWithListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final View fakeContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its observed-field
   * slots.
   */
  protected ActivityWithListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, View fakeContent, FrameLayout frameLayout, AppbarBinding includeAppBar,
      CoordinatorLayout mainContent, AppProgressBar progress, RecyclerView recyclerView,
      ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.fakeContent = fakeContent;
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Called right after the field is set, so the included app bar binding is registered as
    // contained by this one.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated tree is
   * added to root.
   */
  @NonNull
  public static ActivityWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWithListBinding>inflateInternal(inflater, R.layout.activity_with_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithListBinding>inflateInternal(inflater, R.layout.activity_with_list, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_with_list, using the default component.
   */
  public static ActivityWithListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithListBinding)bind(component, view, R.layout.activity_with_list);
  }
}
