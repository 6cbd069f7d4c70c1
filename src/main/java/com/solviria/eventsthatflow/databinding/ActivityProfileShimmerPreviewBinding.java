/*
 * Exposes the activity_profile_shimmer_preview layout, whose only mapped view is a ShimmerLayout,
 * through static inflate and bind factories. Every factory ends in ViewDataBinding with this
 * layout's id and then returns the subclass, which passes the ShimmerLayout to the protected
 * constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for activity_profile_shimmer_preview. The layout has no variables; every view with an id is a field.
 */
public abstract class ActivityProfileShimmerPreviewBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 by the subclass.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * No contained binding is set here, because this layout has no include.
   */
  protected ActivityProfileShimmerPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static ActivityProfileShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is nullable; the generic call returns the binding typed for this
    // layout.
    return ViewDataBinding.<ActivityProfileShimmerPreviewBinding>inflateInternal(inflater, R.layout.activity_profile_shimmer_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached: null parent and attachToRoot false.
    return ViewDataBinding.<ActivityProfileShimmerPreviewBinding>inflateInternal(inflater, R.layout.activity_profile_shimmer_preview, null, false, component);
  }

  public static ActivityProfileShimmerPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileShimmerPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a shimmer preview layout; the layout id decides the class that
    // comes back.
    return (ActivityProfileShimmerPreviewBinding)bind(component, view, R.layout.activity_profile_shimmer_preview);
  }
}
