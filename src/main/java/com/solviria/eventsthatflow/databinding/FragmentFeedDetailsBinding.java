/*
 * Exposes the parts of fragment_feed_details (an included appbar binding, a progress bar and a
 * RecyclerView) and offers static factories to inflate or bind that layout. The short overloads
 * add DataBindingUtil.getDefaultComponent() and forward to the component-taking versions, which
 * pass the fixed layout id to ViewDataBinding and cast the result. Unlike the plain view fields,
 * appBarLayout is itself a binding, and the constructor registers it as contained.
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

/**
 * Binding for fragment_feed_details: the post's app bar, its single-post list and the progress.
 */
public abstract class FragmentFeedDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppbarBinding appBarLayout;

    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFeeds;

    /**
     * The subclass supplies these values after mapBindings has located them; the appbar arrives as
     * a binding object.
     */
    protected FragmentFeedDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppbarBinding appBarLayout, com.solviria.eventsthatflow.ui.widget.AppProgressBar progress, androidx.recyclerview.widget.RecyclerView rvFeeds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Registering right after the assignment makes this binding the appbar's container, so a
        // rebind the appbar requests is routed here.
        setContainedBinding(this.appBarLayout);
        this.progress = progress;
        this.rvFeeds = rvFeeds;
    }
    @NonNull
    public static FragmentFeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses an explicit cast instead of a type argument; inflateInternal still resolves
        // R.layout.fragment_feed_details to its binding.
        return (FragmentFeedDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller attaches getRoot() itself.
        return (FragmentFeedDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_details, null, false, component);
    }
    @NonNull
    public static FragmentFeedDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFeedDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from fragment_feed_details for the cast to this type to hold.
        return (FragmentFeedDetailsBinding)bind(component, view, R.layout.fragment_feed_details);
    }
}
