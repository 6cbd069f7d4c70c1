/*
 * Declares typed handles for the new-session layout, which holds an appbar include, a field list,
 * a progress bar and two containers, along with its static inflate and bind entry points. The
 * subclass locates the views and passes them in once through the constructor, and the appbar
 * include is linked as a contained binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal with the layout id, and the shorter ones add DataBindingUtil's
 * default component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewSessionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listFields;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;

    protected ActivityNewSessionBinding(Object _bindingComponent, View _root,
          int _localFieldCount, android.widget.FrameLayout frameLayout,
          com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar,
          androidx.recyclerview.widget.RecyclerView listFields,
          androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
          com.solviria.eventsthatflow.ui.widget.AppProgressBar progress) {
        // The local field count is passed up unchanged; the subclass gives 1, for the appbar
        // include.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includeAppBar = includeAppBar;
        // This makes the appbar include a child of this binding, so calls made on this binding can
        // cascade into it.
        setContainedBinding(this.includeAppBar);
        this.listFields = listFields;
        this.mainContent = mainContent;
        this.progress = progress;
    }
    @NonNull
    public static ActivityNewSessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, since no parent is given.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewSessionBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the default component and lets the caller choose whether to attach the root to
        // parent.
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityNewSessionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_session, parent, attachToParent, component);
    }
    @NonNull
    @Deprecated
    public static ActivityNewSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityNewSessionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_new_session, null, false, component);
    }
    public static ActivityNewSessionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewSessionBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the matching binding class for this view before the cast.
        return (ActivityNewSessionBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_new_session);
    }
}
