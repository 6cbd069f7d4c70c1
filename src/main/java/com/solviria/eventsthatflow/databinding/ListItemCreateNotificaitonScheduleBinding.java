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
 * Binding for list_item_create_notificaiton_schedule: the schedule row of the notification form (switch, hint, date and time).
 */
public abstract class ListItemCreateNotificaitonScheduleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCreateNotificationContent;

    @NonNull
    public final androidx.constraintlayout.widget.Group scheduleGroup;

    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.SwitchWithText switchCreateNotificationScheduler;

    @NonNull
    public final android.widget.TextView textViewCreateNotificationScheduleHint;

    @NonNull
    public final android.widget.TextView textViewCreateNotificationScheduledDate;

    @NonNull
    public final android.widget.TextView textViewCreateNotificationScheduledTime;

    protected ListItemCreateNotificaitonScheduleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCreateNotificationContent, androidx.constraintlayout.widget.Group scheduleGroup, com.solviria.eventsthatflow.ui.widget.SwitchWithText switchCreateNotificationScheduler, android.widget.TextView textViewCreateNotificationScheduleHint, android.widget.TextView textViewCreateNotificationScheduledDate, android.widget.TextView textViewCreateNotificationScheduledTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutCreateNotificationContent = constraintLayoutCreateNotificationContent;
        this.scheduleGroup = scheduleGroup;
        this.switchCreateNotificationScheduler = switchCreateNotificationScheduler;
        this.textViewCreateNotificationScheduleHint = textViewCreateNotificationScheduleHint;
        this.textViewCreateNotificationScheduledDate = textViewCreateNotificationScheduledDate;
        this.textViewCreateNotificationScheduledTime = textViewCreateNotificationScheduledTime;
    }
    @NonNull
    public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemCreateNotificaitonScheduleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_create_notificaiton_schedule, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCreateNotificaitonScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemCreateNotificaitonScheduleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_create_notificaiton_schedule, null, false, component);
    }
    @NonNull
    public static ListItemCreateNotificaitonScheduleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCreateNotificaitonScheduleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemCreateNotificaitonScheduleBinding)bind(component, view, R.layout.list_item_create_notificaiton_schedule);
    }
}
