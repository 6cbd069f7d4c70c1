/*
 * Declares the typed view references for the all-teams compete screen and the static entry points
 * that create them. Each inflate overload ends in inflateInternal with the
 * activity_compete_teams_all layout, and each bind overload wraps a view tree that already exists.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). The protected
 * constructor only stores views that a subclass has already located, so every field is final and
 * set once.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Callers hold this abstract type, while inflate and bind return the concrete subclass that the
 * data binding library picks for this layout.
 */
public abstract class ActivityCompeteTeamsAllBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppProgressBar appProgressBarCompeteTeamsAll;

    /**
     * appToolbar and toolbar are two separate views with their own ids. This one is typed as the
     * platform Toolbar, and toolbar is the custom AppToolbar.
     */
    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final EmptyView emptyViewCompeteTeamsAll;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final ShimmerLayout shimmerFrameLayoutCompeteTeamsAllTabsLoading;

    @NonNull
    public final AppSmartTabLayout tabLayoutCompeteTeamsAllTabs;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final ViewPager viewPagerCompeteTeamsAllLists;

    /**
     * _localFieldCount tells the base class how many observed fields to track, and the subclass
     * passes 0. Fields are assigned from the parameters in order, and those parameters must line
     * up with the subclass's casts from the mapped array.
     */
    protected ActivityCompeteTeamsAllBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appBar, AppProgressBar appProgressBarCompeteTeamsAll,
        Toolbar appToolbar, EmptyView emptyViewCompeteTeamsAll, FrameLayout frameLayout,
        CoordinatorLayout mainContent, ShimmerLayout shimmerFrameLayoutCompeteTeamsAllTabsLoading,
        AppSmartTabLayout tabLayoutCompeteTeamsAllTabs, AppToolbar toolbar,
        ViewPager viewPagerCompeteTeamsAllLists) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appProgressBarCompeteTeamsAll = appProgressBarCompeteTeamsAll;
        this.appToolbar = appToolbar;
        this.emptyViewCompeteTeamsAll = emptyViewCompeteTeamsAll;
        this.frameLayout = frameLayout;
        this.mainContent = mainContent;
        this.shimmerFrameLayoutCompeteTeamsAllTabsLoading = shimmerFrameLayoutCompeteTeamsAllTabsLoading;
        this.tabLayoutCompeteTeamsAllTabs = tabLayoutCompeteTeamsAllTabs;
        this.toolbar = toolbar;
        this.viewPagerCompeteTeamsAllLists = viewPagerCompeteTeamsAllLists;
    }

    @NonNull
    public static ActivityCompeteTeamsAllBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding component set up for the whole app applies
        // here as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompeteTeamsAllBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the layout and returns its binding. With attachToRoot true the views are added
        // to root; with false, root only supplies layout params.
        return ViewDataBinding.<ActivityCompeteTeamsAllBinding>inflateInternal(inflater, R.layout.activity_compete_teams_all, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompeteTeamsAllBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Same as the overload with a root, but the view is created without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCompeteTeamsAllBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false means the new view has no parent or parent layout params, so the
        // caller must attach getRoot() itself.
        return ViewDataBinding.<ActivityCompeteTeamsAllBinding>inflateInternal(inflater, R.layout.activity_compete_teams_all, null, false, component);
    }

    @NonNull
    public static ActivityCompeteTeamsAllBinding bind(@NonNull View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompeteTeamsAllBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects the concrete binding class, which is why the cast to this type
        // holds.
        return (ActivityCompeteTeamsAllBinding)bind(component, view, R.layout.activity_compete_teams_all);
    }
}
