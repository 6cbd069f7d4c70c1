/*
 * Exposes the views of the pending-connections screen, and provides static factories that inflate
 * fragment_profile_connections_pending or wrap an inflated view tree. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The concrete
 * subclass fills the five view fields through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class FragmentProfileConnectionsPendingBinding extends ViewDataBinding {
  /**
   * Root container of the layout, found in slot 0 by the subclass.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppProgressBar progress;

  /**
   * The list that shows the screen's items; an adapter is not set here.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShimmerLayout shimmer;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout observes nothing.
   */
  protected FragmentProfileConnectionsPendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, EmptyView emptyView, AppProgressBar progress,
      RecyclerView rvContent, ShimmerLayout shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.emptyView = emptyView;
    this.progress = progress;
    this.rvContent = rvContent;
    this.shimmer = shimmer;
  }

  @NonNull
  public static FragmentProfileConnectionsPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only adds the inflated tree to root when root is non-null; root still supplies
    // layout params when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id selects this binding class in inflateInternal.
    return ViewDataBinding.<FragmentProfileConnectionsPendingBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_pending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileConnectionsPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against a
    // container.
    return ViewDataBinding.<FragmentProfileConnectionsPendingBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_pending, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from fragment_profile_connections_pending.
   */
  public static FragmentProfileConnectionsPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileConnectionsPendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding registered for this layout id, cast to this type.
    return (FragmentProfileConnectionsPendingBinding)bind(component, view, R.layout.fragment_profile_connections_pending);
  }
}
