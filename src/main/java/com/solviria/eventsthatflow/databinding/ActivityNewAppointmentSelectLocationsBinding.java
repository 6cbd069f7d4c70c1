/*
 * Declares typed handles for the views of the select-locations layout, plus the static entry
 * points that build a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal with its resource id, while bind attaches to a view tree already
 * inflated from that layout. The shorter overloads supply the default binding component from
 * DataBindingUtil and delegate to the deprecated forms. The constructor is called by the concrete
 * subclass with views it has already found and stores each handle once, so the fields never change
 * afterwards.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewAppointmentSelectLocationsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout containerMain;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.EmptyView emptyState;
    @NonNull
    public final com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listLocations;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;

    protected ActivityNewAppointmentSelectLocationsBinding(Object _bindingComponent, View _root,
          int _localFieldCount, android.widget.FrameLayout containerMain, com.solviria.eventsthatflow.ui.widget.EmptyView
          emptyState, com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar,
          androidx.recyclerview.widget.RecyclerView listLocations,
          androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
          com.solviria.eventsthatflow.ui.widget.AppProgressBar progress) {
        // _localFieldCount is passed straight up, and the base class uses it to size its tracking
        // of watched fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerMain = containerMain;
        this.emptyState = emptyState;
        this.includeAppBar = includeAppBar;
        // Marks this binding as the container of the appbar include, which the subclass then
        // drives through invalidateAll and executeBindings.
        setContainedBinding(this.includeAppBar);
        this.listLocations = listLocations;
        this.mainContent = mainContent;
        this.progress = progress;
    }
    @NonNull
    public static ActivityNewAppointmentSelectLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout is inflated detached, so the root's layout params are not
        // resolved against any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewAppointmentSelectLocationsBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with false, parent only shapes the
        // root's layout params.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewAppointmentSelectLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding made for this layout id.
        return (ActivityNewAppointmentSelectLocationsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_appointment_select_locations, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityNewAppointmentSelectLocationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityNewAppointmentSelectLocationsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_appointment_select_locations, null, false, component);
    }
    public static ActivityNewAppointmentSelectLocationsBinding bind(@NonNull View view) {
        // For a view tree that already exists; the cast below only holds if the view was inflated
        // from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewAppointmentSelectLocationsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewAppointmentSelectLocationsBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_new_appointment_select_locations);
    }
}
