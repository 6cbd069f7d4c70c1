/*
 * Wraps list_item_create_notificaiton_schedule in a typed object whose fields are a nested
 * ConstraintLayout, a constraint Group, a SwitchWithText and three text views. The inflate
 * overloads end in inflateInternal with R.layout.list_item_create_notificaiton_schedule. The bind
 * overloads look up that id on an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). ListItemCreateNotificaitonScheduleBindingImpl supplies
 * the concrete views, and the root, a LinearLayout, is not exposed as a field.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.SwitchWithText;

/**
 * Binding for list_item_create_notificaiton_schedule. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemCreateNotificaitonScheduleBinding extends ViewDataBinding {
  /**
   * Comes from slot 3, so it is a child of the root and not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCreateNotificationContent;

  /**
   * A ConstraintLayout Group toggles the visibility of every view it references at once. It is
   * taken from slot 6.
   */
  @NonNull
  public final Group scheduleGroup;

  /**
   * Taken from slot 1.
   */
  @NonNull
  public final SwitchWithText switchCreateNotificationScheduler;

  @NonNull
  public final TextView textViewCreateNotificationScheduleHint;

  /**
   * Slot 4 holds the date text and slot 5 the time text.
   */
  @NonNull
  public final TextView textViewCreateNotificationScheduledDate;

  @NonNull
  public final TextView textViewCreateNotificationScheduledTime;

  /**
   * Arguments arrive in alphabetical field order. The matching slots are 3, 6, 1, 2, 4 and 5.
   */
  protected ListItemCreateNotificaitonScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayoutCreateNotificationContent, Group scheduleGroup, SwitchWithText switchCreateNotificationScheduler, TextView textViewCreateNotificationScheduleHint, TextView textViewCreateNotificationScheduledDate, TextView textViewCreateNotificationScheduledTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutCreateNotificationContent = constraintLayoutCreateNotificationContent;
    this.scheduleGroup = scheduleGroup;
    this.switchCreateNotificationScheduler = switchCreateNotificationScheduler;
    this.textViewCreateNotificationScheduleHint = textViewCreateNotificationScheduleHint;
    this.textViewCreateNotificationScheduledDate = textViewCreateNotificationScheduledDate;
    this.textViewCreateNotificationScheduledTime = textViewCreateNotificationScheduledTime;
  }

  @NonNull
  public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the item is added to root. If it is false, root only provides
    // layout params.
    return ViewDataBinding.<ListItemCreateNotificaitonScheduleBinding>inflateInternal(inflater, R.layout.list_item_create_notificaiton_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated root gets no parent layout params and stays detached.
    return ViewDataBinding.<ListItemCreateNotificaitonScheduleBinding>inflateInternal(inflater, R.layout.list_item_create_notificaiton_schedule, null, false, component);
  }

  public static ListItemCreateNotificaitonScheduleBinding bind(@NonNull View view) {
    // Unlike the inflate overloads, this one has no @NonNull mark.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCreateNotificaitonScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_create_notificaiton_schedule.
    return (ListItemCreateNotificaitonScheduleBinding)bind(component, view, R.layout.list_item_create_notificaiton_schedule);
  }
}
