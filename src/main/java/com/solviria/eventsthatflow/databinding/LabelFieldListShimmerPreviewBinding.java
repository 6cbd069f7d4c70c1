/*
 * Gives typed access to the single ShimmerLayout of the label field list shimmer preview layout.
 * The inflate overloads pass R.layout.label_field_list_shimmer_preview to inflateInternal, either
 * into a parent or standalone. The bind overloads wrap a view already built from that layout.
 * Forms without a component use the default one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class LabelFieldListShimmerPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerLayout shimmerLayout;

  /**
   * Only the shimmer layout is exposed here. The subclass keeps the other view it maps privately.
   */
  protected LabelFieldListShimmerPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static LabelFieldListShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelFieldListShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new layout is added to root. If false, root only lends layout
    // parameters.
    return ViewDataBinding.<LabelFieldListShimmerPreviewBinding>inflateInternal(inflater, R.layout.label_field_list_shimmer_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LabelFieldListShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelFieldListShimmerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller has to attach the returned root itself.
    return ViewDataBinding.<LabelFieldListShimmerPreviewBinding>inflateInternal(inflater, R.layout.label_field_list_shimmer_preview, null, false, component);
  }

  public static LabelFieldListShimmerPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelFieldListShimmerPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to come from label_field_list_shimmer_preview.
    return (LabelFieldListShimmerPreviewBinding)bind(component, view, R.layout.label_field_list_shimmer_preview);
  }
}
