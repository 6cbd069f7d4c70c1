/*
 * Declares the typed handle for the invite email details layout, exposing an editable message
 * field and a text view for event details. All inflate overloads resolve to inflateInternal with
 * R.layout.layout_content_attendee_invite_email_details, and bind wraps an existing view of it.
 * Both return the concrete subclass built by the data binding mapper. The short inflate and bind
 * forms fill in DataBindingUtil's default component.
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

/**
 * Binding for R.layout.layout_content_attendee_invite_email_details: each public field is a view of that layout, found when it is mapped.
 */
public abstract class LayoutContentAttendeeInviteEmailDetailsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editTextEmailTextInviteMessage;

  @NonNull
  public final android.widget.TextView textViewEmailTextEventDetails;

  /**
   * Stores the two views already cast by the subclass. This binding contains no included bindings,
   * so nothing is linked.
   */
  protected LayoutContentAttendeeInviteEmailDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editTextEmailTextInviteMessage, android.widget.TextView textViewEmailTextEventDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextEmailTextInviteMessage = editTextEmailTextInviteMessage;
    this.textViewEmailTextEventDetails = textViewEmailTextEventDetails;
  }

  @NonNull
  public static LayoutContentAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent lets the inflater apply the layout's root layout params. attachToRoot true
    // also adds the root to that parent.
    return ViewDataBinding.<LayoutContentAttendeeInviteEmailDetailsBinding>inflateInternal(inflater, R.layout.layout_content_attendee_invite_email_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutContentAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutContentAttendeeInviteEmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach return a detached root, which the caller must add to a view
    // group.
    return ViewDataBinding.<LayoutContentAttendeeInviteEmailDetailsBinding>inflateInternal(inflater, R.layout.layout_content_attendee_invite_email_details, null, false, component);
  }

  public static LayoutContentAttendeeInviteEmailDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutContentAttendeeInviteEmailDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binder. The view must be the root of this layout for the cast to
    // hold.
    return (LayoutContentAttendeeInviteEmailDetailsBinding)bind(component, view, R.layout.layout_content_attendee_invite_email_details);
  }
}
