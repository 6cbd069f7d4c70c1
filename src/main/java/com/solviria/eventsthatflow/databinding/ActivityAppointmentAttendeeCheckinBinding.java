/*
 * Typed references to the three views of the activity_appointment_attendee_checkin layout: the
 * root CoordinatorLayout, the scannerContainer FrameLayout and a ViewPager2. Unlike the
 * appointment activity binding it holds no nested binding, so the constructor only stores views.
 * All inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with this layout
 * id, using DataBindingUtil's default component when none is passed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.solviria.eventsthatflow.R;

public abstract class ActivityAppointmentAttendeeCheckinBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final FrameLayout scannerContainer;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityAppointmentAttendeeCheckinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout rootContainer, FrameLayout scannerContainer,
      ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.scannerContainer = scannerContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAppointmentAttendeeCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Requires a non-null root and fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointmentAttendeeCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root attachToRoot has no effect and the tree is returned unattached.
    return ViewDataBinding.<ActivityAppointmentAttendeeCheckinBinding>inflateInternal(inflater, R.layout.activity_appointment_attendee_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointmentAttendeeCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, with the default component supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointmentAttendeeCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached to a parent.
    return ViewDataBinding.<ActivityAppointmentAttendeeCheckinBinding>inflateInternal(inflater, R.layout.activity_appointment_attendee_checkin, null, false, component);
  }

  public static ActivityAppointmentAttendeeCheckinBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointmentAttendeeCheckinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from activity_appointment_attendee_checkin.
    return (ActivityAppointmentAttendeeCheckinBinding)bind(component, view, R.layout.activity_appointment_attendee_checkin);
  }
}
