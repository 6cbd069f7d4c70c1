/*
 * Exposes the ShimmerLayout weekLoading of schedule_week_loading. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated
 * tree. An implementing subclass then hands the ShimmerLayout to the protected constructor.
 * Overloads without a component use DataBindingUtil's default component.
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
 * Binding for R.layout.schedule_week_loading: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ScheduleWeekLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerLayout weekLoading;

  /**
   * Keeps the view passed by the implementing subclass. The super call records the component, the
   * root and the number of observable fields tracked.
   */
  protected ScheduleWeekLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerLayout weekLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekLoading = weekLoading;
  }

  @NonNull
  public static ScheduleWeekLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleWeekLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false with a non-null root only applies root's
    // layout parameters.
    return ViewDataBinding.<ScheduleWeekLoadingBinding>inflateInternal(inflater, R.layout.schedule_week_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleWeekLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleWeekLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleWeekLoadingBinding>inflateInternal(inflater, R.layout.schedule_week_loading, null, false, component);
  }

  public static ScheduleWeekLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleWeekLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view, so view must be the root of a schedule_week_loading tree.
    return (ScheduleWeekLoadingBinding)bind(component, view, R.layout.schedule_week_loading);
  }
}
