/*
 * Declares the typed view handles for the events-screen layout and the static entry points that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_events, and the bind overloads wrap a view that is already inflated. The
 * shorter overloads fill in DataBindingUtil's default component before delegating. The constructor
 * is called by a subclass with views it has already found. It stores each handle once and
 * registers the included app bar as a child binding, so the fields stay fixed after construction.
 */
package com.solviria.eventsthatflow.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

@SuppressWarnings("unchecked")
public abstract class ActivityEventsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.EmptyView empty;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * This is a binding rather than a view, because the app bar comes from an include that carries
     * its own views.
     */
    @NonNull
    public final com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding includeAppBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final io.supercharge.shimmerlayout.ShimmerLayout shimmerLayout;

    /**
     * _localFieldCount tells the parent class how many observed fields the subclass tracks. The
     * view arguments must arrive in exactly this order.
     */
    protected ActivityEventsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.solviria.eventsthatflow.ui.widget.EmptyView empty
        , android.widget.FrameLayout frameLayout
        , com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding includeAppBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recycler
        , io.supercharge.shimmerlayout.ShimmerLayout shimmerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.frameLayout = frameLayout;
        this.includeAppBar = includeAppBar;
        // Marks the include as a child of this binding. The subclass still forwards invalidation,
        // pending checks and execution to it by hand.
        setContainedBinding(this.includeAppBar);
        this.mainContent = mainContent;
        this.progress = progress;
        this.recycler = recycler;
        this.shimmerLayout = shimmerLayout;
    }

    //inflate
    @NonNull
    public static com.solviria.eventsthatflow.databinding.ActivityEventsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any component set there app-wide applies to
        // this inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityEventsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns the general ViewDataBinding type.
        // When attachToRoot is false, the new view is not added to root.
        return ((com.solviria.eventsthatflow.databinding.ActivityEventsBinding)androidx.databinding.ViewDataBinding.<ActivityEventsBinding>inflateInternal(inflater, R.layout.activity_events, root, attachToRoot, component));
    }
    @NonNull
    public static com.solviria.eventsthatflow.databinding.ActivityEventsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityEventsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container takes part in creating
        // the view.
        return ((com.solviria.eventsthatflow.databinding.ActivityEventsBinding)androidx.databinding.ViewDataBinding.<ActivityEventsBinding>inflateInternal(inflater, R.layout.activity_events, null, false, component));
    }
    public static com.solviria.eventsthatflow.databinding.ActivityEventsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityEventsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_events. The layout id tells the library
        // which binding class to build.
        return (com.solviria.eventsthatflow.databinding.ActivityEventsBinding)bind(component, view, R.layout.activity_events);
    }
}
