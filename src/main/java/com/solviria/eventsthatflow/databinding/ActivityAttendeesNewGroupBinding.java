/*
 * Holds typed references to the views of the new attendee group screen. These are an included
 * app-bar binding, a progress bar, a frame container, the root coordinator layout and a
 * RecyclerView. The constructor stores all five but registers only the app bar as a contained
 * binding, because it is the only nested binding. The static inflate and bind overloads all
 * resolve to R.layout.activity_attendees_new_group through ViewDataBinding. When the caller gives
 * no component, the default binding component is used.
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

public abstract class ActivityAttendeesNewGroupBinding extends ViewDataBinding {
    @NonNull
    public final AppbarBinding appBarLayout;

    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar appProgressBarAttendeeNewGroup;

    @NonNull
    public final android.widget.FrameLayout frameLayoutAttendeeNewGroupContainer;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewAttendeeNewGroup;
    protected ActivityAttendeesNewGroupBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppbarBinding appBarLayout,
        com.solviria.eventsthatflow.ui.widget.AppProgressBar appProgressBarAttendeeNewGroup,
        android.widget.FrameLayout frameLayoutAttendeeNewGroupContainer,
        androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
        androidx.recyclerview.widget.RecyclerView recyclerViewAttendeeNewGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Only the app bar is a nested binding; the remaining fields are plain views and need no
        // registration.
        setContainedBinding(this.appBarLayout);
        this.appProgressBarAttendeeNewGroup = appProgressBarAttendeeNewGroup;
        this.frameLayoutAttendeeNewGroupContainer = frameLayoutAttendeeNewGroupContainer;
        this.mainContent = mainContent;
        this.recyclerViewAttendeeNewGroup = recyclerViewAttendeeNewGroup;
    }
    @NonNull
    public static ActivityAttendeesNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendeesNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id producing this binding subtype.
        return (ActivityAttendeesNewGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendees_new_group, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAttendeesNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the detached overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendeesNewGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the view is created detached, with no parent layout params.
        return (ActivityAttendeesNewGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_attendees_new_group, null, false, component);
    }
    @NonNull
    public static ActivityAttendeesNewGroupBinding bind(@NonNull View view) {
        // Binds to an inflated view, which must be this layout's root.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAttendeesNewGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the view and casts it.
        return (ActivityAttendeesNewGroupBinding)bind(component, view, R.layout.activity_attendees_new_group);
    }
}
