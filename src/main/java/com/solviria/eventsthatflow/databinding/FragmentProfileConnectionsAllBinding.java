/*
 * Gives typed access to the views of fragment_profile_connections_all and offers factories that
 * inflate the layout or wrap an existing tree of it. The inflate overloads all reach
 * inflateInternal with R.layout.fragment_profile_connections_all, and the shorter forms supply
 * DataBindingUtil's default component. bind casts the binding found for an already inflated view
 * to this type. The protected constructor only stores the views the concrete class found.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for fragment_profile_connections_all. The layout has no variables; every view with an id is a field.
 */
public abstract class FragmentProfileConnectionsAllBinding extends ViewDataBinding {
  /**
   * In the concrete class this is slot 0, the root view itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ShimmerLayout shimmer;

  protected FragmentProfileConnectionsAllBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, EmptyView emptyView, AppProgressBar progress, RecyclerView rvContent, ShimmerLayout shimmer) {
    // The parameters are in field-name order; the concrete class passes slot 0 first as clRoot and
    // slot 1 fourth as rvContent.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.emptyView = emptyView;
    this.progress = progress;
    this.rvContent = rvContent;
    this.shimmer = shimmer;
  }

  @NonNull
  public static FragmentProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the tree is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileConnectionsAllBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false build a detached tree.
    return ViewDataBinding.<FragmentProfileConnectionsAllBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_all, null, false, component);
  }

  public static FragmentProfileConnectionsAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileConnectionsAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_profile_connections_all, or the cast to this type cannot
    // apply.
    return (FragmentProfileConnectionsAllBinding)bind(component, view, R.layout.fragment_profile_connections_all);
  }
}
