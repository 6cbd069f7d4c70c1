/*
 * Declares the typed handles for the explore layout: the included app bar, the parallax category
 * list and the coordinator root. Static inflate and bind overloads resolve through ViewDataBinding
 * with R.layout.activity_explore. The overloads without a component argument pass
 * DataBindingUtil's default component first. The subclass supplies the views it has found, and the
 * constructor stores them once and registers the include as a child binding.
 */
package com.solviria.eventsthatflow.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

@SuppressWarnings("unchecked")
public abstract class ActivityExploreBinding extends androidx.databinding.ViewDataBinding {

    // views
    @Nullable
    public final com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar;
    /**
     * This is the category list, a RecyclerView subclass from the parallaxrecyclerview library.
     */
    @NonNull
    public final com.yayandroid.parallaxrecyclerview.ParallaxRecyclerView listExploreCategories;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

    /**
     * The three views must arrive in this order. _localFieldCount is the number of fields the
     * subclass observes.
     */
    protected ActivityExploreBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar
        , com.yayandroid.parallaxrecyclerview.ParallaxRecyclerView listExploreCategories
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeAppBar = includeAppBar;
        // Ties the include in as a child binding. Forwarding invalidation and execution to it
        // happens in the subclass.
        setContainedBinding(this.includeAppBar);
        this.listExploreCategories = listExploreCategories;
        this.mainContent = mainContent;
    }

    //inflate
    @NonNull
    public static com.solviria.eventsthatflow.databinding.ActivityExploreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any app-wide component set in DataBindingUtil applies.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityExploreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows inflateInternal's general ViewDataBinding result. When attachToRoot is
        // false, the view is not added to root.
        return ((com.solviria.eventsthatflow.databinding.ActivityExploreBinding)androidx.databinding.ViewDataBinding.<ActivityExploreBinding>inflateInternal(inflater, R.layout.activity_explore, root, attachToRoot, component));
    }
    @NonNull
    public static com.solviria.eventsthatflow.databinding.ActivityExploreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityExploreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching the view.
        return ((com.solviria.eventsthatflow.databinding.ActivityExploreBinding)androidx.databinding.ViewDataBinding.<ActivityExploreBinding>inflateInternal(inflater, R.layout.activity_explore, null, false, component));
    }
    public static com.solviria.eventsthatflow.databinding.ActivityExploreBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityExploreBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_explore. The layout id selects the binding
        // class.
        return (com.solviria.eventsthatflow.databinding.ActivityExploreBinding)bind(component, view, R.layout.activity_explore);
    }
}
