/*
 * Gives typed access to the activity_attendee_create_content layout, though the type declares no
 * view fields of its own. Each inflate overload without a component passes the default one from
 * DataBindingUtil. Every path ends in inflateInternal or bind with this layout's id, and the
 * result is cast to this type.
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
 * Binding for R.layout.activity_attendee_create_content: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ActivityAttendeeCreateContentBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged; the implementation passes 0.
   */
  protected ActivityAttendeeCreateContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAttendeeCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAttendeeCreateContentBinding>inflateInternal(inflater, R.layout.activity_attendee_create_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendeeCreateContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeCreateContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityAttendeeCreateContentBinding>inflateInternal(inflater, R.layout.activity_attendee_create_content, null, false, component);
  }

  public static ActivityAttendeeCreateContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendeeCreateContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the general ViewDataBinding result
    // to this type.
    return (ActivityAttendeeCreateContentBinding)bind(component, view, R.layout.activity_attendee_create_content);
  }
}
