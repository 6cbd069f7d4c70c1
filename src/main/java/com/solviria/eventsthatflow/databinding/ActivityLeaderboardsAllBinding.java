/*
 * Collects the leaderboard screen's app bar, toolbar, competition tabs, shimmer layout, pager,
 * empty view and progress bar as typed fields. It also provides static factories that inflate
 * activity_leaderboards_all or bind a view already inflated from it. The subclass finds the views
 * and passes them in, and the constructor only stores them, since none is an included binding that
 * needs registration. Overloads without a component read DataBindingUtil's default and pass it to
 * the deprecated forms that take it as Object.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of activity_leaderboards_all that carry an id.
 */
public abstract class ActivityLeaderboardsAllBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppProgressBar appProgressBarLeaderboardMain;

    @NonNull
    public final EmptyView leaderboardsAllEmptyView;

    @NonNull
    public final ShimmerLayout shimmerFrameLayoutLeaderboardsAllTabsLoading;

    @NonNull
    public final AppSmartTabLayout tabLayoutLeaderboardsAllCompetitionTabs;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final ViewPager viewPagerLeaderboardsAll;

    protected ActivityLeaderboardsAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, AppProgressBar appProgressBarLeaderboardMain, EmptyView leaderboardsAllEmptyView, ShimmerLayout shimmerFrameLayoutLeaderboardsAllTabsLoading, AppSmartTabLayout tabLayoutLeaderboardsAllCompetitionTabs, AppToolbar toolbar, ViewPager viewPagerLeaderboardsAll) {
        // The subclass passes 0 for the local field count, as nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.appProgressBarLeaderboardMain = appProgressBarLeaderboardMain;
        this.leaderboardsAllEmptyView = leaderboardsAllEmptyView;
        this.shimmerFrameLayoutLeaderboardsAllTabsLoading = shimmerFrameLayoutLeaderboardsAllTabsLoading;
        this.tabLayoutLeaderboardsAllCompetitionTabs = tabLayoutLeaderboardsAllCompetitionTabs;
        this.toolbar = toolbar;
        // No setContainedBinding calls follow, because every field is a plain view rather than an
        // included binding.
        this.viewPagerLeaderboardsAll = viewPagerLeaderboardsAll;
    }

    @NonNull
    public static ActivityLeaderboardsAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's root and attach flag through unchanged, with only the component
        // filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderboardsAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type without a
        // cast.
        return ViewDataBinding.<ActivityLeaderboardsAllBinding>inflateInternal(inflater, R.layout.activity_leaderboards_all, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLeaderboardsAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLeaderboardsAllBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root and a false attach flag mean the tree has no parent layout parameters and is
        // not attached anywhere.
        return ViewDataBinding.<ActivityLeaderboardsAllBinding>inflateInternal(inflater, R.layout.activity_leaderboards_all, null, false, component);
    }

    @NonNull
    public static ActivityLeaderboardsAllBinding bind(@NonNull View view) {
        // Uses the default component, then binds through the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLeaderboardsAllBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id selects which binding class is created for the given view.
        return (ActivityLeaderboardsAllBinding)bind(component, view, R.layout.activity_leaderboards_all);
    }
}
