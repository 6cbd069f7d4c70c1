/*
 * Exposes the ShimmerLayout that makes up schedule_elective_day_page_loading. The inflate
 * overloads build that layout with ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * view already inflated from it. An implementing subclass then passes the ShimmerLayout to the
 * protected constructor. Calls that omit a component use DataBindingUtil's default one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.supercharge.shimmerlayout.ShimmerLayout;
import com.solviria.eventsthatflow.R;

/**
 * Binding for R.layout.schedule_elective_day_page_loading: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ScheduleElectiveDayPageLoadingBinding extends ViewDataBinding {
  /**
   * This is the same object as the binding's root, because the implementing class takes it from
   * bindings[0].
   */
  @NonNull
  public final ShimmerLayout listLoading;

  /**
   * Stores the view. The implementing class passes 0 for _localFieldCount because nothing
   * observable is bound.
   */
  protected ScheduleElectiveDayPageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerLayout listLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLoading = listLoading;
  }

  @NonNull
  public static ScheduleElectiveDayPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleElectiveDayPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the ShimmerLayout to root; false uses root, when non-null, only for
    // layout parameters.
    return ViewDataBinding.<ScheduleElectiveDayPageLoadingBinding>inflateInternal(inflater, R.layout.schedule_elective_day_page_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleElectiveDayPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleElectiveDayPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleElectiveDayPageLoadingBinding>inflateInternal(inflater, R.layout.schedule_elective_day_page_loading, null, false, component);
  }

  public static ScheduleElectiveDayPageLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleElectiveDayPageLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a schedule_elective_day_page_loading tree.
    return (ScheduleElectiveDayPageLoadingBinding)bind(component, view, R.layout.schedule_elective_day_page_loading);
  }
}
