/*
 * Gives typed access to the views of the activity_feed layout: the content FrameLayout, the
 * recycler Container, an EmptyView, a ShimmerLayout skeleton, a progress bar, the root
 * CoordinatorLayout, and the included search-filter app bar as an AppbarSearchFilterBinding.
 * Callers obtain it through inflate or bind, which pass R.layout.activity_feed to ViewDataBinding
 * so that it creates the concrete binding and fills the protected constructor.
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
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import im.ene.toro.widget.Container;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ActivityFeedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final AppbarSearchFilterBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final Container recycler;

  @NonNull
  public final ShimmerLayout skeleton;

  /**
   * Views arrive in alphabetical field order, and the implementing class supplies them by
   * position, so adding a view means inserting it at the same sorted place on both sides.
   */
  protected ActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, EmptyView empty, AppbarSearchFilterBinding includeAppBar,
      CoordinatorLayout mainContent, AppProgressBar progress, Container recycler,
      ShimmerLayout skeleton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.empty = empty;
    this.includeAppBar = includeAppBar;
    // Makes this binding the container of the app bar binding, so that child is handled as part of
    // this layout.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progress = progress;
    this.recycler = recycler;
    this.skeleton = skeleton;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, null, false, component);
  }

  public static ActivityFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_feed tree.
    return (ActivityFeedBinding)bind(component, view, R.layout.activity_feed);
  }
}
