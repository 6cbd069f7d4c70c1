/*
 * Holds typed references to the profile info layout's views. These are the app bar and the shimmer
 * placeholder as included bindings, an EmptyView, a RecyclerView for the fields, and the
 * FrameLayout and CoordinatorLayout that contain them. An instance comes from inflating
 * activity_profile_info or from binding a view inflated from it. The overloads without a component
 * pass DataBindingUtil's default component on to the others.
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
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public abstract class ActivityProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding appbar;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView fieldsContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * This is the binding of the included shimmer preview layout, not a single view.
   */
  @NonNull
  public final LabelFieldListShimmerPreviewBinding shimmerProgress;

  /**
   * Parameters follow alphabetical field order, and the subclass casts its mapped slots into this
   * order.
   */
  protected ActivityProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding appbar, EmptyView empty, RecyclerView fieldsContainer, FrameLayout frameLayout,
      CoordinatorLayout mainContent, LabelFieldListShimmerPreviewBinding shimmerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Both included bindings, the app bar here and the shimmer preview below, are registered as
    // children of this binding.
    setContainedBinding(this.appbar);
    this.empty = empty;
    this.fieldsContainer = fieldsContainer;
    this.frameLayout = frameLayout;
    this.mainContent = mainContent;
    this.shimmerProgress = shimmerProgress;
    setContainedBinding(this.shimmerProgress);
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the inflated tree
    // as a child.
    return ViewDataBinding.<ActivityProfileInfoBinding>inflateInternal(inflater, R.layout.activity_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attach, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityProfileInfoBinding>inflateInternal(inflater, R.layout.activity_profile_info, null, false, component);
  }

  public static ActivityProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_profile_info layout.
    return (ActivityProfileInfoBinding)bind(component, view, R.layout.activity_profile_info);
  }
}
