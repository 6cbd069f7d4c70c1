/*
 * Declares the typed view holder for the collections list screen. It exposes the recycler view, an
 * empty view, a shimmer layout, a progress bar, a frame layout, the root coordinator layout and a
 * nested app bar binding. The protected constructor stores the views passed by a subclass and
 * registers the app bar as a contained binding. The static inflate overloads create the
 * activity_collections layout, and bind wraps an existing one; the overloads without a component
 * supply DataBindingUtil's default component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class ActivityCollectionsBinding extends ViewDataBinding {
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.EmptyView emptyViewCollections;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final AppbarBinding includeAppBar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewCollections;
    @NonNull
    public final io.supercharge.shimmerlayout.ShimmerLayout shimmerLayoutCollection;
    protected ActivityCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.solviria.eventsthatflow.ui.widget.EmptyView emptyViewCollections
        , android.widget.FrameLayout frameLayout
        , com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar progress
        , androidx.recyclerview.widget.RecyclerView recyclerViewCollections
        , io.supercharge.shimmerlayout.ShimmerLayout shimmerLayoutCollection
    ) {
        // The local field count comes from the subclass and sizes the base class's table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyViewCollections = emptyViewCollections;
        this.frameLayout = frameLayout;
        this.includeAppBar = includeAppBar;
        // The app bar is the only nested binding here, so it is the only field registered as
        // contained; this routes its rebind requests through this parent.
        setContainedBinding(this.includeAppBar);
        this.mainContent = mainContent;
        this.progress = progress;
        this.recyclerViewCollections = recyclerViewCollections;
        this.shimmerLayoutCollection = shimmerLayoutCollection;
    }
    @NonNull
    public static ActivityCollectionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_collections under root and returns the binding built for its
        // root view.
        return ViewDataBinding.<ActivityCollectionsBinding>inflateInternal(inflater, R.layout.activity_collections, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCollectionsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root view gets no parent layout params and is not attached.
        return ViewDataBinding.<ActivityCollectionsBinding>inflateInternal(inflater, R.layout.activity_collections, null, false, component);
    }
    @NonNull
    public static ActivityCollectionsBinding bind(@NonNull View view) {
        // Binds an already inflated activity_collections view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is looked up or built, and the result is cast to
        // this abstract type.
        return (ActivityCollectionsBinding)bind(component, view, R.layout.activity_collections);
    }
}
