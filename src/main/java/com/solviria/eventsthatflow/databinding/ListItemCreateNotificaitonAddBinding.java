/*
 * Wraps list_item_create_notificaiton_add in a typed object whose fields are a container, a
 * constraint Group, a RecyclerView and three text views. The static inflate overloads all end in
 * inflateInternal with R.layout.list_item_create_notificaiton_add. The bind overloads look up that
 * same layout id on an existing view. Callers that pass no component get
 * DataBindingUtil.getDefaultComponent(). ListItemCreateNotificaitonAddBindingImpl supplies the
 * concrete views, and the container is also the layout's root view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

/**
 * Binding for list_item_create_notificaiton_add. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemCreateNotificaitonAddBinding extends ViewDataBinding {
  /**
   * Comes from slot 0 of the mapped array, so it is the root view of the inflated item and not a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCreateNotificationContainer;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together.
   */
  @NonNull
  public final Group groupCreateNotificationAdd;

  @NonNull
  public final TextView textViewCreateNotificationAddEdit;

  /**
   * Holds a RecyclerView, not a TextView, so code that uses it must treat it as a list container.
   */
  @NonNull
  public final RecyclerView textViewCreateNotificationAddList;

  @NonNull
  public final TextView textViewCreateNotificationAddTitle;

  @NonNull
  public final TextView textViewCreateNotificationSelect;

  /**
   * Arguments arrive in alphabetical field order, not in slot order, and
   * ListItemCreateNotificaitonAddBindingImpl does the reordering.
   */
  protected ListItemCreateNotificaitonAddBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayoutCreateNotificationContainer, Group groupCreateNotificationAdd, TextView textViewCreateNotificationAddEdit, RecyclerView textViewCreateNotificationAddList, TextView textViewCreateNotificationAddTitle, TextView textViewCreateNotificationSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutCreateNotificationContainer = constraintLayoutCreateNotificationContainer;
    this.groupCreateNotificationAdd = groupCreateNotificationAdd;
    this.textViewCreateNotificationAddEdit = textViewCreateNotificationAddEdit;
    this.textViewCreateNotificationAddList = textViewCreateNotificationAddList;
    this.textViewCreateNotificationAddTitle = textViewCreateNotificationAddTitle;
    this.textViewCreateNotificationSelect = textViewCreateNotificationSelect;
  }

  @NonNull
  public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated item is added to root. Otherwise root only provides
    // layout params.
    return ViewDataBinding.<ListItemCreateNotificaitonAddBinding>inflateInternal(inflater, R.layout.list_item_create_notificaiton_add, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCreateNotificaitonAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<ListItemCreateNotificaitonAddBinding>inflateInternal(inflater, R.layout.list_item_create_notificaiton_add, null, false, component);
  }

  public static ListItemCreateNotificaitonAddBinding bind(@NonNull View view) {
    // Has no @NonNull mark, unlike the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCreateNotificaitonAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_create_notificaiton_add.
    return (ListItemCreateNotificaitonAddBinding)bind(component, view, R.layout.list_item_create_notificaiton_add);
  }
}
