/*
 * Holds typed references to every view of the fragment_appointment layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. That twin calls ViewDataBinding.inflateInternal, or ViewDataBinding.bind, with the fixed
 * layout id. The concrete subclass finds the views and hands them to the protected constructor, so
 * each field is set once and never changes. The layout declares no variables, so this binding only
 * exposes views.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppLocationView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Binding for the appointment summary layout: name, status, date, location, customer and detail
 * links, the organizer contact buttons, footer and progress.
 */
public abstract class FragmentAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointmentName;

  @NonNull
  public final ImageView contactEmailButton;

  @NonNull
  public final View contactEmailClick;

  @NonNull
  public final ImageView contactMessageButton;

  @NonNull
  public final View contactMessageClick;

  @NonNull
  public final TextView contactOrganizer;

  @NonNull
  public final ImageView contactPhoneButton;

  @NonNull
  public final View contactPhoneClick;

  @NonNull
  public final TextView customerDetail;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView footer;

  @NonNull
  public final AppLocationView location;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final ProgressBar progressBarContactLoad;

  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView viewDetail;

  /**
   * Stores each view located by the subclass into its final field. _localFieldCount tells
   * ViewDataBinding how many observable local fields it tracks; the subclass passes 0 here.
   */
  protected FragmentAppointmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appointmentName,
      ImageView contactEmailButton,
      View contactEmailClick,
      ImageView contactMessageButton,
      View contactMessageClick,
      TextView contactOrganizer,
      ImageView contactPhoneButton,
      View contactPhoneClick,
      TextView customerDetail,
      TextView date,
      TextView footer,
      AppLocationView location,
      AppProgressBar progress,
      ProgressBar progressBarContactLoad,
      ConstraintLayout rootContent,
      TextView status,
      TextView viewDetail) {
    // The superclass records the component and the root first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentName = appointmentName;
    this.contactEmailButton = contactEmailButton;
    this.contactEmailClick = contactEmailClick;
    this.contactMessageButton = contactMessageButton;
    this.contactMessageClick = contactMessageClick;
    this.contactOrganizer = contactOrganizer;
    this.contactPhoneButton = contactPhoneButton;
    this.contactPhoneClick = contactPhoneClick;
    this.customerDetail = customerDetail;
    this.date = date;
    this.footer = footer;
    this.location = location;
    this.progress = progress;
    this.progressBarContactLoad = progressBarContactLoad;
    this.rootContent = rootContent;
    this.status = status;
    this.viewDetail = viewDetail;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil and may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_appointment against root. With attachToRoot true the view is
    // added to root; with false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned binding's root has no parent until the caller
    // adds getRoot() somewhere.
    return ViewDataBinding.<FragmentAppointmentBinding>inflateInternal(inflater, R.layout.fragment_appointment, null, false, component);
  }

  /**
   * Attaches to an existing hierarchy instead of inflating; view must be the root of a
   * fragment_appointment layout.
   */
  public static FragmentAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for the layout id; the cast relies on that
    // id mapping to this type.
    return (FragmentAppointmentBinding)bind(component, view, R.layout.fragment_appointment);
  }
}
