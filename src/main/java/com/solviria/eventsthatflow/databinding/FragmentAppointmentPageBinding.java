/*
 * Exposes the three views of fragment_appointment_page (the list, the empty-state view and the
 * update banner) as final fields, and offers static factories to inflate or bind that layout. The
 * short inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking versions. Those versions pass the fixed layout id to ViewDataBinding. Field
 * values come from the subclass constructor and stay fixed for the binding's life.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppUpdateView;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

/**
 * Binding for one appointments page: the list, its empty state and the update banner.
 */
public abstract class FragmentAppointmentPageBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyState;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppUpdateView updateViewAppointmentUpdate;

  /**
   * Assigns the views located by the subclass; the parameter order here decides which slot the
   * subclass must cast into each position.
   */
  protected FragmentAppointmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyState, RecyclerView list, AppUpdateView updateViewAppointmentUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.list = list;
    this.updateViewAppointmentUpdate = updateViewAppointmentUpdate;
  }

  @NonNull
  public static FragmentAppointmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentAppointmentPageBinding>inflateInternal(inflater, R.layout.fragment_appointment_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppointmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppointmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and false, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<FragmentAppointmentPageBinding>inflateInternal(inflater, R.layout.fragment_appointment_page, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_appointment_page instead of inflating a new
   * one.
   */
  public static FragmentAppointmentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppointmentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this type's concrete binding.
    return (FragmentAppointmentPageBinding)bind(component, view, R.layout.fragment_appointment_page);
  }
}
