/*
 * Declares the notifications screen's typed view fields and the static ways to create or attach
 * its binding. Both inflate overloads that take no component get the default DataBindingComponent
 * from DataBindingUtil. They pass it to the deprecated Object-typed overloads, which inflate
 * activity_notifications through ViewDataBinding.inflateInternal. bind attaches a binding to a
 * view that was inflated earlier from the same layout. A concrete subclass finds the thirteen
 * views and supplies them to the protected constructor, which stores each one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Thirteen final view references, all plain views with no included binding, so unlike the track
 * and podcast bindings the constructor registers no contained binding.
 */
public abstract class ActivityNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar appToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerSubToolbar;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.EmptyView emptyView;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;
    /**
     * A ShimmerLayout from the shimmerlayout library, kept alongside the list, the progress bar
     * and the empty view.
     */
    @NonNull
    public final io.supercharge.shimmerlayout.ShimmerLayout skeleton;
    @NonNull
    public final android.widget.TextView textViewNotificationClear;
    @NonNull
    public final android.widget.TextView textViewNotificationsCounter;
    @NonNull
    public final android.widget.TextView textViewNotificationsCounterTitle;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppToolbar toolbar;
    protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.Toolbar appToolbar
        , androidx.constraintlayout.widget.ConstraintLayout containerSubToolbar
        , com.solviria.eventsthatflow.ui.widget.EmptyView emptyView
        , android.widget.FrameLayout fragmentContainer
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar progress
        , io.supercharge.shimmerlayout.ShimmerLayout skeleton
        , android.widget.TextView textViewNotificationClear
        , android.widget.TextView textViewNotificationsCounter
        , android.widget.TextView textViewNotificationsCounterTitle
        , com.solviria.eventsthatflow.ui.widget.AppToolbar toolbar
    ) {
        // The view parameters are in alphabetical order of field name rather than tree order, so
        // the subclass picks each array slot to fit: appBar comes from slot 2 and mainContent from
        // slot 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appToolbar = appToolbar;
        this.containerSubToolbar = containerSubToolbar;
        this.emptyView = emptyView;
        this.fragmentContainer = fragmentContainer;
        this.list = list;
        this.mainContent = mainContent;
        this.progress = progress;
        this.skeleton = skeleton;
        this.textViewNotificationClear = textViewNotificationClear;
        this.textViewNotificationsCounter = textViewNotificationsCounter;
        this.textViewNotificationsCounterTitle = textViewNotificationsCounterTitle;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The three-argument form uses the default component; root may be null, and attachToRoot
        // only matters when a parent is given.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the binding for activity_notifications; the cast to this type relies on the
        // library's mapping from that layout id.
        return androidx.databinding.ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_notifications, root, attachToRoot,
            component);
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The parentless form inflates detached, and the caller must add the returned root view to
        // a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the layout's root gets no layout params from any
        // parent.
        return androidx.databinding.ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_notifications, null, false, component);
    }
    public static ActivityNotificationsBinding bind(@NonNull android.view.View view) {
        // Uses the default component; the view must already be inflated from
        // activity_notifications.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityNotificationsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The library's bind is keyed by the activity_notifications layout id, and its result is
        // cast to this binding type.
        return (ActivityNotificationsBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_notifications);
    }
}
