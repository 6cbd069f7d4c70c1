/*
 * Declares the typed view fields of the language selection screen, plus static inflate and bind
 * methods for R.layout.activity_select_language. The final fields are set once by the protected
 * constructor, which the concrete binding calls after it has found each view. The included app bar
 * is held as a binding and linked as contained, so its updates pass through this one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivitySelectLanguageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppbarBinding includeAppBar;
    @NonNull
    public final RecyclerView list;
    /**
     * The root CoordinatorLayout, which the concrete binding takes from slot 0.
     */
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final AppProgressBar progress;

    protected ActivitySelectLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , AppbarBinding includeAppBar
        , RecyclerView list
        , CoordinatorLayout mainContent
        , AppProgressBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.includeAppBar = includeAppBar;
        // Registers this binding as the app bar's container, so the app bar's rebind requests are
        // routed here.
        setContainedBinding(this.includeAppBar);
        this.list = list;
        this.mainContent = mainContent;
        this.progress = progress;
    }

    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component from DataBindingUtil, no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies layout parameters, and attachToRoot true also adds the
        // view to it.
        return (ActivitySelectLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_language, root, attachToRoot, component);
    }
    @Nullable
    @Deprecated
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySelectLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_language, null, false, component);
    }
    public static ActivitySelectLanguageBinding bind(@NonNull View view) {
        // The view must come from activity_select_language, since bind resolves the binding by
        // that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectLanguageBinding)bind(component, view, R.layout.activity_select_language);
    }
}
