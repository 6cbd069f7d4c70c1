/*
 * Typed view holder for the screen that asks for a reason with an appointment request invite. It
 * holds the progress bar, the included app bar binding, the reason input, its label and the
 * instruction text as final fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component on. The other overloads hand this layout's resource id to
 * inflateInternal or ViewDataBinding.bind. A concrete subclass locates every view and passes each
 * one to the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class FragmentAppointmentRequestInviteReasonBinding extends ViewDataBinding {
  @NonNull
  public final AppProgressBar apbProgress;

  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvLabelReason;

  @NonNull
  public final TextView tvRequestInstruction;

  protected FragmentAppointmentRequestInviteReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppProgressBar apbProgress, AppbarBinding appBar, EditText etReason,
      TextView tvLabelReason, TextView tvRequestInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apbProgress = apbProgress;
    this.appBar = appBar;
    // Links the included app bar as a child binding, so its pending work and lifecycle owner are
    // handled through this binding. The field must already be set when this runs.
    setContainedBinding(this.appBar);
    this.etReason = etReason;
    this.tvLabelReason = tvLabelReason;
    this.tvRequestInstruction = tvRequestInstruction;
  }

  @NonNull
  public static FragmentAppointmentRequestInviteReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root is the prospective parent. If attachToRoot is false, the view is not added to it, and
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentRequestInviteReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null component is accepted here and passed through unchanged.
    return ViewDataBinding.<FragmentAppointmentRequestInviteReasonBinding>inflateInternal(inflater, R.layout.fragment_appointment_request_invite_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentRequestInviteReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentRequestInviteReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentAppointmentRequestInviteReasonBinding>inflateInternal(inflater, R.layout.fragment_appointment_request_invite_reason, null, false, component);
  }

  public static FragmentAppointmentRequestInviteReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppointmentRequestInviteReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout resource for the cast to the
    // concrete binding type to hold.
    return (FragmentAppointmentRequestInviteReasonBinding)bind(component, view, R.layout.fragment_appointment_request_invite_reason);
  }
}
