/*
 * Declares the typed view handles for the events-filter layout and the static entry points that
 * produce them. It covers two filter sections, their titles, a header, a scroll container, a
 * progress bar and the included app bar. inflate and bind resolve through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_events_filter. The overloads
 * without a component argument take DataBindingUtil's default component first. The subclass finds
 * the views, and the constructor stores each one once and registers the include as a child
 * binding, so the handles stay fixed for the binding's life.
 */
package com.solviria.eventsthatflow.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

@SuppressWarnings("unchecked")
public abstract class ActivityEventsFilterBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView filterSectionViewEventsFilterArrange;
    /**
     * Second filter section, the one for filtering by company. It has the same type as the arrange
     * section, so the two can only be told apart by which field holds them.
     */
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView filterSectionViewEventsFilterByCompany;
    /**
     * Typed as a plain View, so only the base View methods are available through this handle.
     */
    @NonNull
    public final android.view.View headerLayout;
    /**
     * Declared nullable, unlike the other handles, so code written against this type cannot assume
     * it is set.
     */
    @Nullable
    public final com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar;
    /**
     * This is the container the subclass finds by layout tag rather than by id.
     */
    @NonNull
    public final android.widget.LinearLayout linearLayoutEventsFilterContainer;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;
    @NonNull
    public final android.widget.ScrollView svContent;
    @NonNull
    public final android.widget.TextView textViewEventsFilterArrangeSectionTitle;
    @NonNull
    public final android.widget.TextView textViewEventsFilterFilterSectionTitle;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The ten views must
     * arrive in exactly this parameter order.
     */
    protected ActivityEventsFilterBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView filterSectionViewEventsFilterArrange
        , com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView filterSectionViewEventsFilterByCompany
        , android.view.View headerLayout
        , com.solviria.eventsthatflow.databinding.AppbarBinding includeAppBar
        , android.widget.LinearLayout linearLayoutEventsFilterContainer
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar progress
        , android.widget.ScrollView svContent
        , android.widget.TextView textViewEventsFilterArrangeSectionTitle
        , android.widget.TextView textViewEventsFilterFilterSectionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterSectionViewEventsFilterArrange = filterSectionViewEventsFilterArrange;
        this.filterSectionViewEventsFilterByCompany = filterSectionViewEventsFilterByCompany;
        this.headerLayout = headerLayout;
        this.includeAppBar = includeAppBar;
        // Marks the include as a child binding. The subclass itself forwards invalidation and
        // execution to it.
        setContainedBinding(this.includeAppBar);
        this.linearLayoutEventsFilterContainer = linearLayoutEventsFilterContainer;
        this.mainContent = mainContent;
        this.progress = progress;
        this.svContent = svContent;
        this.textViewEventsFilterArrangeSectionTitle = textViewEventsFilterArrangeSectionTitle;
        this.textViewEventsFilterFilterSectionTitle = textViewEventsFilterFilterSectionTitle;
    }

    //inflate
    @NonNull
    public static com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so an app-wide component set there applies.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the general ViewDataBinding that inflateInternal returns. When
        // attachToRoot is false, the view is not added to root.
        return ((com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding)androidx.databinding.ViewDataBinding.<ActivityEventsFilterBinding>inflateInternal(inflater, R.layout.activity_events_filter, root, attachToRoot, component));
    }
    @NonNull
    public static com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the view.
        return ((com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding)androidx.databinding.ViewDataBinding.<ActivityEventsFilterBinding>inflateInternal(inflater, R.layout.activity_events_filter, null, false, component));
    }
    public static com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from activity_events_filter. The layout id selects the
        // binding class to build.
        return (com.solviria.eventsthatflow.databinding.ActivityEventsFilterBinding)bind(component, view, R.layout.activity_events_filter);
    }
}
