/*
 * Holds typed references to the views of the activity_appointment_activity layout, including the
 * nested app bar binding. The static inflate and bind methods all end in ViewDataBinding's
 * inflateInternal or bind with that layout id; the overloads without a component argument pass
 * DataBindingUtil's default component. Fields are final and set once by the constructor, which a
 * concrete subclass calls with views it has already located.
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
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ActivityAppointmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listAppointmentActivityActivity;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final FrameLayout viewGroupMainContent;

  protected ActivityAppointmentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarBinding includeAppBar,
      RecyclerView listAppointmentActivityActivity, CoordinatorLayout mainContent,
      AppProgressBar progress, ShimmerLayout shimmer, FrameLayout viewGroupMainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // Registers the included app bar binding as a child, so its rebind requests are routed through
    // this binding.
    setContainedBinding(this.includeAppBar);
    this.listAppointmentActivityActivity = listAppointmentActivityActivity;
    this.mainContent = mainContent;
    this.progress = progress;
    this.shimmer = shimmer;
    this.viewGroupMainContent = viewGroupMainContent;
  }

  @NonNull
  public static ActivityAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The root must be non-null here; the deprecated overload below accepts a null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root at once; with a null root the flag
    // has no effect.
    return ViewDataBinding.<ActivityAppointmentActivityBinding>inflateInternal(inflater, R.layout.activity_appointment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned tree belongs to no view group
    // yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppointmentActivityBinding>inflateInternal(inflater, R.layout.activity_appointment_activity, null, false, component);
  }

  public static ActivityAppointmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_appointment_activity.
    return (ActivityAppointmentActivityBinding)bind(component, view, R.layout.activity_appointment_activity);
  }
}
