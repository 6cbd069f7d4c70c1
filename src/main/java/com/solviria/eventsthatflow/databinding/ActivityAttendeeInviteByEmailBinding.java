/*
 * Gives typed access to the views of the invite-by-email screen once its layout is inflated or
 * bound. Instances come only from the static inflate and bind methods. The public overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.activity_attendee_invite_by_email to ViewDataBinding so it can build the tree and find
 * the views. The constructor stores the views in a fixed parameter order and makes this binding
 * the container of the included app bar binding.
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
 * Binding for R.layout.activity_attendee_invite_by_email: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ActivityAttendeeInviteByEmailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexBox;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final android.widget.EditText input;

  @NonNull
  public final android.widget.TextView position;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final android.view.View vLineSeparator;

  protected ActivityAttendeeInviteByEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout, com.google.android.flexbox.FlexboxLayout flexBox, AppbarBinding includeAppBar, android.widget.EditText input, android.widget.TextView position, androidx.coordinatorlayout.widget.CoordinatorLayout rootView, android.view.View vLineSeparator) {
    // _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.flexBox = flexBox;
    this.includeAppBar = includeAppBar;
    // Links the include's binding to this one as its container, so rebind requests from the app
    // bar are scheduled through this binding. The call reads the field, so it must follow the
    // assignment above.
    setContainedBinding(this.includeAppBar);
    this.input = input;
    this.position = position;
    this.rootView = rootView;
    this.vLineSeparator = vLineSeparator;
  }

  @NonNull
  public static ActivityAttendeeInviteByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root supplies layout params and, when attachToRoot is
    // true, also becomes the parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeInviteByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendeeInviteByEmailBinding>inflateInternal(inflater, R.layout.activity_attendee_invite_by_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendeeInviteByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeInviteByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAttendeeInviteByEmailBinding>inflateInternal(inflater, R.layout.activity_attendee_invite_by_email, null, false, component);
  }

  public static ActivityAttendeeInviteByEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendeeInviteByEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for a binding of this fixed layout id over the given view. The cast
    // holds because that id selects this class's implementation.
    return (ActivityAttendeeInviteByEmailBinding)bind(component, view, R.layout.activity_attendee_invite_by_email);
  }
}
