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
 * Binding for list_item_create_notificaiton_add: a recipients row of the notification form (title, select prompt, chosen list, edit).
 */
public abstract class ListItemCreateNotificaitonAddBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCreateNotificationContainer;

    @NonNull
    public final androidx.constraintlayout.widget.Group groupCreateNotificationAdd;

    @NonNull
    public final android.widget.TextView textViewCreateNotificationAddEdit;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView textViewCreateNotificationAddList;

    @NonNull
    public final android.widget.TextView textViewCreateNotificationAddTitle;

    @NonNull
    public final android.widget.TextView textViewCreateNotificationSelect;

    protected ListItemCreateNotificaitonAddBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayoutCreateNotificationContainer, androidx.constraintlayout.widget.Group groupCreateNotificationAdd, android.widget.TextView textViewCreateNotificationAddEdit, androidx.recyclerview.widget.RecyclerView textViewCreateNotificationAddList, android.widget.TextView textViewCreateNotificationAddTitle, android.widget.TextView textViewCreateNotificationSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutCreateNotificationContainer = constraintLayoutCreateNotificationContainer;
        this.groupCreateNotificationAdd = groupCreateNotificationAdd;
        this.textViewCreateNotificationAddEdit = textViewCreateNotificationAddEdit;
        this.textViewCreateNotificationAddList = textViewCreateNotificationAddList;
        this.textViewCreateNotificationAddTitle = textViewCreateNotificationAddTitle;
        this.textViewCreateNotificationSelect = textViewCreateNotificationSelect;
    }
    @NonNull
    public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ListItemCreateNotificaitonAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_create_notificaiton_add, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemCreateNotificaitonAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_create_notificaiton_add, null, false, component);
    }
    @NonNull
    public static ListItemCreateNotificaitonAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemCreateNotificaitonAddBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemCreateNotificaitonAddBinding)bind(component, view, R.layout.list_item_create_notificaiton_add);
    }
}
