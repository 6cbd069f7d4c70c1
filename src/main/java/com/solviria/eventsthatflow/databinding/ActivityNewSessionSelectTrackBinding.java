/*
 * Declares the typed view fields of the select-track layout and the static ways to get a binding
 * for it. The inflate overloads that take no component fetch the default one from DataBindingUtil
 * and pass it on to the deprecated Object-typed overloads. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view that has already been inflated. A
 * concrete subclass resolves the views and passes them to the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Each view field is final, non-null and assigned exactly once, in the constructor.
 */
public abstract class ActivityNewSessionSelectTrackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listTracks;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;
    protected ActivityNewSessionSelectTrackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar
        , androidx.recyclerview.widget.RecyclerView listTracks
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar progress
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the Impl subclass
        // passes 1 for the app bar include.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includeAppBar = includeAppBar;
        // Registering the include as a contained binding makes a rebind requested by the app bar
        // go through this binding instead of being scheduled on its own.
        setContainedBinding(this.includeAppBar);
        this.listTracks = listTracks;
        this.mainContent = mainContent;
        this.progress = progress;
    }
    @NonNull
    public static ActivityNewSessionSelectTrackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root is only the optional parent; when attachToRoot is true the inflated view is added
        // to it, otherwise it is returned detached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityNewSessionSelectTrackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_new_session_select_track and returns the binding that the library
        // builds for that layout, cast to this type.
        return androidx.databinding.ViewDataBinding.<ActivityNewSessionSelectTrackBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_session_select_track, root, attachToRoot,
            component);
    }
    @NonNull
    public static ActivityNewSessionSelectTrackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityNewSessionSelectTrackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller gets a detached view and
        // must add it to a container itself.
        return androidx.databinding.ViewDataBinding.<ActivityNewSessionSelectTrackBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_session_select_track, null, false, component);
    }
    public static ActivityNewSessionSelectTrackBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityNewSessionSelectTrackBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must already be inflated from activity_new_session_select_track for the library
        // to return a binding of this type.
        return (ActivityNewSessionSelectTrackBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_new_session_select_track);
    }
}
