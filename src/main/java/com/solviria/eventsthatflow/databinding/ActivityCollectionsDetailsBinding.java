/*
 * Declares the typed view holder for the collection details screen: twenty final view fields. They
 * include a collapsing app bar with toolbars, a tab layout over a ViewPager, two coordinator
 * layouts, and empty, shimmer and progress views. Unlike the other screens it carries one bindable
 * variable, showEmpty, held in a protected field; its setter is abstract and left to the concrete
 * subclass. The static inflate overloads create the activity_collections_details layout and bind
 * wraps an existing one, using DataBindingUtil's default component when none is given.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class ActivityCollectionsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar appToolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearchFilter;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clToolbarRefine;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.EmptyView emptyViewCollectionsDetail;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout fragmentContainer;
    @NonNull
    public final android.widget.ImageView ivIconFilter;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppProgressBar progress;
    @NonNull
    public final io.supercharge.shimmerlayout.ShimmerLayout shimmerLayoutCollection;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout tabLayout;
    @NonNull
    public final androidx.cardview.widget.CardView tabWrapper;
    @NonNull
    public final com.solviria.eventsthatflow.ui.widget.AppToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvFilterCount;
    @NonNull
    public final android.widget.TextView tvToolbarRefine;
    @NonNull
    public final android.widget.TextView tvToolbarSearch;
    @NonNull
    public final android.view.View vSeparationLine;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPagerCollectionsDetail;
    @Bindable
    protected Boolean mShowEmpty;
    @Nullable
    public Boolean getShowEmpty() {
        // Returns whatever is currently in mShowEmpty, which is null until a value is stored
        // there.
        return mShowEmpty;
    }
    /**
     * This is left to the concrete binding; getShowEmpty reads only mShowEmpty, so a setter that
     * does not write that field leaves the getter returning the old value.
     */
    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    protected ActivityCollectionsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.Toolbar appToolbar
        , androidx.constraintlayout.widget.ConstraintLayout clSearchFilter
        , androidx.constraintlayout.widget.ConstraintLayout clToolbarRefine
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , android.widget.LinearLayout content
        , com.solviria.eventsthatflow.ui.widget.EmptyView emptyViewCollectionsDetail
        , androidx.coordinatorlayout.widget.CoordinatorLayout fragmentContainer
        , android.widget.ImageView ivIconFilter
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , com.solviria.eventsthatflow.ui.widget.AppProgressBar progress
        , io.supercharge.shimmerlayout.ShimmerLayout shimmerLayoutCollection
        , com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout tabLayout
        , androidx.cardview.widget.CardView tabWrapper
        , com.solviria.eventsthatflow.ui.widget.AppToolbar toolbar
        , android.widget.TextView tvFilterCount
        , android.widget.TextView tvToolbarRefine
        , android.widget.TextView tvToolbarSearch
        , android.view.View vSeparationLine
        , androidx.viewpager.widget.ViewPager viewPagerCollectionsDetail
    ) {
        // None of these fields is a nested binding, so no setContainedBinding call follows, and
        // the assignments only store the views passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appToolbar = appToolbar;
        this.clSearchFilter = clSearchFilter;
        this.clToolbarRefine = clToolbarRefine;
        this.collapsingToolbar = collapsingToolbar;
        this.content = content;
        this.emptyViewCollectionsDetail = emptyViewCollectionsDetail;
        this.fragmentContainer = fragmentContainer;
        this.ivIconFilter = ivIconFilter;
        this.mainContent = mainContent;
        this.progress = progress;
        this.shimmerLayoutCollection = shimmerLayoutCollection;
        this.tabLayout = tabLayout;
        this.tabWrapper = tabWrapper;
        this.toolbar = toolbar;
        this.tvFilterCount = tvFilterCount;
        this.tvToolbarRefine = tvToolbarRefine;
        this.tvToolbarSearch = tvToolbarSearch;
        this.vSeparationLine = vSeparationLine;
        this.viewPagerCollectionsDetail = viewPagerCollectionsDetail;
    }
    @NonNull
    public static ActivityCollectionsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default-component form, which passes the parent and attach flag through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_collections_details and returns the binding created for its
        // root, typed by the explicit type argument.
        return ViewDataBinding.<ActivityCollectionsDetailsBinding>inflateInternal(inflater, R.layout.activity_collections_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCollectionsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionsDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument path with a null parent and attachToRoot false.
        return ViewDataBinding.<ActivityCollectionsDetailsBinding>inflateInternal(inflater, R.layout.activity_collections_details, null, false, component);
    }
    @NonNull
    public static ActivityCollectionsDetailsBinding bind(@NonNull View view) {
        // For a view already inflated from the details layout, bound with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCollectionsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or builds the binding for the view using the details layout id, then casts it
        // to this abstract type.
        return (ActivityCollectionsDetailsBinding)bind(component, view, R.layout.activity_collections_details);
    }
}
