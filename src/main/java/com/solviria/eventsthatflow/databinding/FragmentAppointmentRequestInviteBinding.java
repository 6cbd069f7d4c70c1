/*
 * Typed view holder for the appointment request invite screen. It holds the progress bar, the
 * included app bar binding, the list and the instruction text as final fields. It also offers
 * static inflate and bind entry points. The overloads that take no component fill in
 * DataBindingUtil's default component. They then call inflateInternal or ViewDataBinding.bind with
 * this layout's resource id. The concrete subclass locates the views and hands them to the
 * protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class FragmentAppointmentRequestInviteBinding extends ViewDataBinding {
  @NonNull
  public final AppProgressBar apbProgress;

  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvRequestInstruction;

  protected FragmentAppointmentRequestInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppProgressBar apbProgress, AppbarBinding appBar, RecyclerView rvList,
      TextView tvRequestInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apbProgress = apbProgress;
    this.appBar = appBar;
    // Registers the included app bar as a child binding, so that its own pending work can be run
    // and tracked from this binding. It reads this.appBar, so it has to come after that field is
    // assigned.
    setContainedBinding(this.appBar);
    this.rvList = rvList;
    this.tvRequestInstruction = tvRequestInstruction;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. With false, root only supplies
   * layout params, and the caller adds the view later.
   */
  @NonNull
  public static FragmentAppointmentRequestInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentRequestInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, which is also what the default component is when none has been
    // set.
    return ViewDataBinding.<FragmentAppointmentRequestInviteBinding>inflateInternal(inflater, R.layout.fragment_appointment_request_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentRequestInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentRequestInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view has no container layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentAppointmentRequestInviteBinding>inflateInternal(inflater, R.layout.fragment_appointment_request_invite, null, false, component);
  }

  public static FragmentAppointmentRequestInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppointmentRequestInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view is the root of a view tree inflated from this layout
    // resource.
    return (FragmentAppointmentRequestInviteBinding)bind(component, view, R.layout.fragment_appointment_request_invite);
  }
}
