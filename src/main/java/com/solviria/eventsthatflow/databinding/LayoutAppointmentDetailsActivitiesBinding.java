/*
 * Exposes the views of the appointment details activities section: a title, a notes count and
 * last-update text, a list, a button and a plain View. The protected constructor stores the views
 * handed over by a subclass. The static inflate and bind overloads pass
 * R.layout.layout_appointment_details_activities to inflateInternal or bind. Overloads without a
 * component use DataBindingUtil's default component, and those that take one are marked
 * deprecated.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

public abstract class LayoutAppointmentDetailsActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonActivitySectionViewActivity;

  /**
   * No adapter is set here, so the list shows nothing until a caller supplies one.
   */
  @NonNull
  public final RecyclerView listActivitySectionActivities;

  @NonNull
  public final TextView textViewActivitiesSectionLastUpdate;

  @NonNull
  public final TextView textViewActivitiesSectionNotesCount;

  @NonNull
  public final TextView textViewActivitiesSectionTitle;

  /**
   * This field is typed as a plain View, so only View methods such as click listeners are
   * available without a cast.
   */
  @NonNull
  public final View viewActivitySectionActivitiesClickableArea;

  /**
   * _localFieldCount is forwarded unchanged. The other arguments must be this layout's views, in
   * this parameter order.
   */
  protected LayoutAppointmentDetailsActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonActivitySectionViewActivity,
      RecyclerView listActivitySectionActivities, TextView textViewActivitiesSectionLastUpdate,
      TextView textViewActivitiesSectionNotesCount, TextView textViewActivitiesSectionTitle,
      View viewActivitySectionActivitiesClickableArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivitySectionViewActivity = buttonActivitySectionViewActivity;
    this.listActivitySectionActivities = listActivitySectionActivities;
    this.textViewActivitiesSectionLastUpdate = textViewActivitiesSectionLastUpdate;
    this.textViewActivitiesSectionNotesCount = textViewActivitiesSectionNotesCount;
    this.textViewActivitiesSectionTitle = textViewActivitiesSectionTitle;
    this.viewActivitySectionActivitiesClickableArea = viewActivitySectionActivitiesClickableArea;
  }

  @NonNull
  public static LayoutAppointmentDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps root as the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppointmentDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root. If false, root is used only for layout
    // parameters.
    return ViewDataBinding.<LayoutAppointmentDetailsActivitiesBinding>inflateInternal(inflater, R.layout.layout_appointment_details_activities, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppointmentDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAppointmentDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is standalone inflation: there is no parent, so the root is not attached and gets no
    // parent layout parameters.
    return ViewDataBinding.<LayoutAppointmentDetailsActivitiesBinding>inflateInternal(inflater, R.layout.layout_appointment_details_activities, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LayoutAppointmentDetailsActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppointmentDetailsActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view belongs to layout_appointment_details_activities.
    return (LayoutAppointmentDetailsActivitiesBinding)bind(component, view, R.layout.layout_appointment_details_activities);
  }
}
