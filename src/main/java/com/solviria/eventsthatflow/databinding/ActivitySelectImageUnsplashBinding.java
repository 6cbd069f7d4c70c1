/*
 * Declares the typed view fields of the Unsplash image selection screen and the static ways to
 * obtain them: inflating R.layout.activity_select_image_unsplash, or binding a view already
 * inflated from it. Each entry point ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The concrete binding created there fills the fields through the protected
 * constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivitySelectImageUnsplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayoutImageSelectFragmentContainer;
    @NonNull
    public final FrameLayout frameLayoutImageSelectMainContainer;
    /**
     * Comes from an included layout, so it is a binding of its own rather than a view.
     */
    @NonNull
    public final AppbarBinding includeAppBar;
    @NonNull
    public final AppProgressBar progress;

    protected ActivitySelectImageUnsplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayoutImageSelectFragmentContainer
        , FrameLayout frameLayoutImageSelectMainContainer
        , AppbarBinding includeAppBar
        , AppProgressBar progress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayoutImageSelectFragmentContainer = frameLayoutImageSelectFragmentContainer;
        this.frameLayoutImageSelectMainContainer = frameLayoutImageSelectMainContainer;
        this.includeAppBar = includeAppBar;
        // Links the app bar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.includeAppBar);
        this.progress = progress;
    }

    @NonNull
    public static ActivitySelectImageUnsplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component held by DataBindingUtil and inflates without a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectImageUnsplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivitySelectImageUnsplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; root may be null when not
        // attaching.
        return (ActivitySelectImageUnsplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image_unsplash, root, attachToRoot, component);
    }
    @Nullable
    @Deprecated
    public static ActivitySelectImageUnsplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySelectImageUnsplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image_unsplash, null, false, component);
    }
    public static ActivitySelectImageUnsplashBinding bind(@NonNull View view) {
        // The view must have been inflated from activity_select_image_unsplash, since bind
        // resolves the binding by that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySelectImageUnsplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySelectImageUnsplashBinding)bind(component, view, R.layout.activity_select_image_unsplash);
    }
}
