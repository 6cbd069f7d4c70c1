/*
 * Declares the podcast layout's typed fields and the static entry points that inflate it or attach
 * a binding to it. The fields are an included app bar binding, an ExoPlayer PlayerView and the
 * root CoordinatorLayout. The overloads that take no component use DataBindingUtil's default
 * component and pass it to the deprecated Object-typed overloads, which call
 * ViewDataBinding.inflateInternal with activity_podcast.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPodcastBinding extends ViewDataBinding {
    @NonNull
    public final com.solviria.eventsthatflow.databinding.AppbarBinding appBar;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView audioPlayer;
    /**
     * This root field is the layout's CoordinatorLayout; it is separate from the root parameter of
     * inflate, which is only the optional parent.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout root;
    protected ActivityPodcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solviria.eventsthatflow.databinding.AppbarBinding appBar
        , com.google.android.exoplayer2.ui.PlayerView audioPlayer
        , androidx.coordinatorlayout.widget.CoordinatorLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        // The app bar is registered as a contained binding, so its rebind requests go through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.appBar);
        this.audioPlayer = audioPlayer;
        this.root = root;
    }
    @NonNull
    public static ActivityPodcastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the inflated view is added to the
        // given parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPodcastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_podcast and returns the binding the library builds for it, cast to
        // this type.
        return androidx.databinding.ViewDataBinding.<ActivityPodcastBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_podcast, root, attachToRoot,
            component);
    }
    @NonNull
    public static ActivityPodcastBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityPodcastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned view.
        return androidx.databinding.ViewDataBinding.<ActivityPodcastBinding>inflateInternal(inflater, com.solviria.eventsthatflow.R.layout.activity_podcast, null, false, component);
    }
    public static ActivityPodcastBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityPodcastBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from activity_podcast for the library to return a binding of this
        // type.
        return (ActivityPodcastBinding)bind(component, view, com.solviria.eventsthatflow.R.layout.activity_podcast);
    }
}
