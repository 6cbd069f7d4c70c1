/*
 * Exposes the attendee invite layout's views and its included app bar binding as final fields, set
 * once by the constructor. It offers the same inflate and bind overloads as the other layout
 * bindings, all ending in inflateInternal or bind with R.layout.activity_attendee_invite. The
 * implementation maps the view tree and passes each view in constructor order.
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
 * Binding for R.layout.activity_attendee_invite: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ActivityAttendeeInviteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout constraintLayout;

  @NonNull
  public final android.widget.LinearLayout containerActionRowsLink;

  @NonNull
  public final android.widget.LinearLayout containerActionRowsOptions;

  /**
   * This is the binding of the included appbar layout, not a view, and its changes are observed
   * through this binding.
   */
  @NonNull
  public final com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar;

  @NonNull
  public final android.widget.TextView textLinksGroupTitle;

  /**
   * Parameters follow field order, not the slot order used when mapping, so the implementation
   * passes slots 2, 4, 5, 1 and 3.
   */
  protected ActivityAttendeeInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout constraintLayout, android.widget.LinearLayout containerActionRowsLink, android.widget.LinearLayout containerActionRowsOptions, com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar, android.widget.TextView textLinksGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.containerActionRowsLink = containerActionRowsLink;
    this.containerActionRowsOptions = containerActionRowsOptions;
    this.includeAppBar = includeAppBar;
    // setContainedBinding links the app bar binding to this one as its container, right after the
    // field is assigned.
    setContainedBinding(this.includeAppBar);
    this.textLinksGroupTitle = textLinksGroupTitle;
  }

  @NonNull
  public static ActivityAttendeeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through to inflation.
    return ViewDataBinding.<ActivityAttendeeInviteBinding>inflateInternal(inflater, R.layout.activity_attendee_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendeeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityAttendeeInviteBinding>inflateInternal(inflater, R.layout.activity_attendee_invite, null, false, component);
  }

  public static ActivityAttendeeInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendeeInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of bind for this layout id to this type.
    return (ActivityAttendeeInviteBinding)bind(component, view, R.layout.activity_attendee_invite);
  }
}
