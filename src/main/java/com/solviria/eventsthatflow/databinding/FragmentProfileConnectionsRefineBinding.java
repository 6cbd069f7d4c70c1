/*
 * Exposes the views of the refine screen for profile connections, which include two FilterSection
 * widgets, and provides static factories for fragment_profile_connections_refine. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result. The
 * concrete subclass fills the six fields through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.FilterSection;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * The field named root is the layout's CoordinatorLayout; it is separate from the root ViewGroup
 * parameter of the inflate methods, which is the parent container.
 */
public abstract class FragmentProfileConnectionsRefineBinding extends ViewDataBinding {
  @NonNull
  public final FilterSection arrangeFilter;

  @NonNull
  public final FilterSection eventsFilter;

  /**
   * Typed as a plain View, so callers must cast it before using any specific widget API.
   */
  @NonNull
  public final View headerLayout;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final ScrollView svContent;

  /**
   * The subclass passes 0 local fields, because nothing is observed.
   */
  protected FragmentProfileConnectionsRefineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterSection arrangeFilter, FilterSection eventsFilter,
      View headerLayout, CoordinatorLayout root, ShimmerLayout shimmerLayout, ScrollView svContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrangeFilter = arrangeFilter;
    this.eventsFilter = eventsFilter;
    this.headerLayout = headerLayout;
    this.root = root;
    this.shimmerLayout = shimmerLayout;
    this.svContent = svContent;
  }

  @NonNull
  public static FragmentProfileConnectionsRefineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null parent, the inflated tree is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsRefineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding class.
    return ViewDataBinding.<FragmentProfileConnectionsRefineBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_refine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileConnectionsRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileConnectionsRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentProfileConnectionsRefineBinding>inflateInternal(inflater, R.layout.fragment_profile_connections_refine, null, false, component);
  }

  public static FragmentProfileConnectionsRefineBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from fragment_profile_connections_refine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileConnectionsRefineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the registered binding for the layout id, cast to this type.
    return (FragmentProfileConnectionsRefineBinding)bind(component, view, R.layout.fragment_profile_connections_refine);
  }
}
