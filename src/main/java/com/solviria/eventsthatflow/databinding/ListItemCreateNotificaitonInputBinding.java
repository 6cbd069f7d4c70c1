/*
 * Wraps list_item_create_notificaiton_input in a typed object that exposes a Material
 * TextInputLayout and its TextInputEditText. Every inflate overload resolves to inflateInternal
 * with R.layout.list_item_create_notificaiton_input. Every bind overload resolves to bind with the
 * same id. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * ListItemCreateNotificaitonInputBindingImpl supplies the real views: the input layout is the
 * item's root, and the edit text is the one mapped child.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;

/**
 * Binding for list_item_create_notificaiton_input. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemCreateNotificaitonInputBinding extends ViewDataBinding {
  /**
   * Taken from slot 1 of the mapped array.
   */
  @NonNull
  public final TextInputEditText editTextCreateNotification;

  /**
   * Taken from slot 0, so it is the root view of the inflated item.
   */
  @NonNull
  public final TextInputLayout inputLayoutCreateNotification;

  /**
   * Receives the edit text before the layout, which is the reverse of their slot order.
   */
  protected ListItemCreateNotificaitonInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText editTextCreateNotification, TextInputLayout inputLayoutCreateNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextCreateNotification = editTextCreateNotification;
    this.inputLayoutCreateNotification = inputLayoutCreateNotification;
  }

  @NonNull
  public static ListItemCreateNotificaitonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCreateNotificaitonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root. If it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ListItemCreateNotificaitonInputBinding>inflateInternal(inflater, R.layout.list_item_create_notificaiton_input, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCreateNotificaitonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCreateNotificaitonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ListItemCreateNotificaitonInputBinding>inflateInternal(inflater, R.layout.list_item_create_notificaiton_input, null, false, component);
  }

  public static ListItemCreateNotificaitonInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCreateNotificaitonInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from list_item_create_notificaiton_input.
    return (ListItemCreateNotificaitonInputBinding)bind(component, view, R.layout.list_item_create_notificaiton_input);
  }
}
