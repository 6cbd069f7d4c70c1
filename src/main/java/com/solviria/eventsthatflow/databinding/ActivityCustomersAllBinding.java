/*
 * Instances come only from the static inflate and bind methods, each of which ends in
 * ViewDataBinding with R.layout.activity_customers_all. The non-deprecated overloads add
 * DataBindingUtil's default component before forwarding. The constructor stores the views it
 * receives and makes this binding the container of the included search-and-filter app bar binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import com.solviria.eventsthatflow.R;

/**
 * Holds the search/filter app bar, the customer list, its empty and loading views of activity_customers_all.
 */
public abstract class ActivityCustomersAllBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyViewCustomersNoData;

  @NonNull
  public final AppbarSearchFilterBinding includeAppBar;

  @NonNull
  public final RecyclerView recyclerViewCustomersAllList;

  @NonNull
  public final ShimmerLayout shimmerFrameLayoutLeaderboardListLoading;

  @NonNull
  public final AppProgressBar viewCustomersProgress;

  protected ActivityCustomersAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyViewCustomersNoData, AppbarSearchFilterBinding includeAppBar, RecyclerView recyclerViewCustomersAllList, ShimmerLayout shimmerFrameLayoutLeaderboardListLoading, AppProgressBar viewCustomersProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewCustomersNoData = emptyViewCustomersNoData;
    this.includeAppBar = includeAppBar;
    // Registers this as the include's containing binding, so any rebind the app bar asks for is
    // scheduled by this binding. It reads includeAppBar, so it must come after the assignment.
    setContainedBinding(this.includeAppBar);
    this.recyclerViewCustomersAllList = recyclerViewCustomersAllList;
    this.shimmerFrameLayoutLeaderboardListLoading = shimmerFrameLayoutLeaderboardListLoading;
    this.viewCustomersProgress = viewCustomersProgress;
  }

  @NonNull
  public static ActivityCustomersAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomersAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomersAllBinding>inflateInternal(inflater, R.layout.activity_customers_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomersAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomersAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places getRoot() in a view hierarchy itself.
    return ViewDataBinding.<ActivityCustomersAllBinding>inflateInternal(inflater, R.layout.activity_customers_all, null, false, component);
  }

  public static ActivityCustomersAllBinding bind(@NonNull View view) {
    // Shorthand for the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomersAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the fixed layout id picks this class's implementation for the view.
    return (ActivityCustomersAllBinding)bind(component, view, R.layout.activity_customers_all);
  }
}
