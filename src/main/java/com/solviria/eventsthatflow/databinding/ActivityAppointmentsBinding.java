/*
 * Abstract base binding for the appointments list screen layout, exposing each identified view of
 * R.layout.activity_appointments as a public final field. The static inflate and bind methods
 * create or attach the binding for that layout. The overloads without a component argument fetch
 * the default component from DataBindingUtil and pass it on to the deprecated overloads, which
 * call into ViewDataBinding. The concrete binding maps the inflated views into slots and passes
 * them to the protected constructor in field order.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Field names follow the view ids, camel-cased with underscores dropped, so cl_search_filter
 * becomes clSearchFilter; that is how to find the field for a view in the XML.
 */
public abstract class ActivityAppointmentsBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final ConstraintLayout clSearchFilter;

    @NonNull
    public final ConstraintLayout clToolbarRefine;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EmptyView empty;

    @NonNull
    public final CoordinatorLayout fragmentContainer;

    @NonNull
    public final ImageView ivIconFilter;

    /**
     * Root CoordinatorLayout of the layout, filled by the concrete binding from slot 0, the root
     * itself.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final AppProgressBar progress;

    @NonNull
    public final ShimmerLayout shimmer;

    @NonNull
    public final AppSmartTabLayout tabLayout;

    @NonNull
    public final CardView tabWrapper;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final TextView tvFilterCount;

    @NonNull
    public final TextView tvToolbarRefine;

    @NonNull
    public final TextView tvToolbarSearch;

    @NonNull
    public final View vSeparationLine;

    /**
     * _localFieldCount is the number of observables the concrete binding tracks, which is 0 for
     * the appointments layout. The views are stored as given with no checks, so the caller must
     * pass them in exactly this order.
     */
    protected ActivityAppointmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, Toolbar appToolbar, ConstraintLayout clSearchFilter,
        ConstraintLayout clToolbarRefine, CollapsingToolbarLayout collapsingToolbar,
        LinearLayout content, EmptyView empty, CoordinatorLayout fragmentContainer,
        ImageView ivIconFilter, CoordinatorLayout mainContent, ViewPager pager,
        AppProgressBar progress, ShimmerLayout shimmer, AppSmartTabLayout tabLayout,
        CardView tabWrapper, AppToolbar toolbar, TextView tvFilterCount, TextView tvToolbarRefine,
        TextView tvToolbarSearch, View vSeparationLine) {
        // ViewDataBinding sizes its table of observed fields from the count, so this call must
        // precede any view assignment; Java also requires super to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appToolbar = appToolbar;
        this.clSearchFilter = clSearchFilter;
        this.clToolbarRefine = clToolbarRefine;
        this.collapsingToolbar = collapsingToolbar;
        this.content = content;
        this.empty = empty;
        this.fragmentContainer = fragmentContainer;
        this.ivIconFilter = ivIconFilter;
        this.mainContent = mainContent;
        this.pager = pager;
        this.progress = progress;
        this.shimmer = shimmer;
        this.tabLayout = tabLayout;
        this.tabWrapper = tabWrapper;
        this.toolbar = toolbar;
        this.tvFilterCount = tvFilterCount;
        this.tvToolbarRefine = tvToolbarRefine;
        this.tvToolbarSearch = tvToolbarSearch;
        this.vSeparationLine = vSeparationLine;
    }

    /**
     * Convenience form using the app's default DataBindingComponent. attachToRoot follows
     * LayoutInflater: true adds the inflated tree to root, while false only uses root to build
     * layout parameters.
     */
    @NonNull
    public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_appointments and returns the binding created
        // for that layout, typed as this class.
        return ViewDataBinding.<ActivityAppointmentsBinding>inflateInternal(inflater, R.layout.activity_appointments, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view's layout attributes have nothing to resolve
     * against until the caller adds the view to a parent.
     */
    @NonNull
    public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAppointmentsBinding>inflateInternal(inflater, R.layout.activity_appointments, null, false, component);
    }

    /**
     * Takes a view that is already the root of an inflated activity_appointments layout, such as
     * one set through setContentView, and returns a binding for it.
     */
    public static ActivityAppointmentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAppointmentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding created for R.layout.activity_appointments extends this
        // class.
        return (ActivityAppointmentsBinding)bind(component, view, R.layout.activity_appointments);
    }
}
