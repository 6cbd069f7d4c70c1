/*
 * Binds the leaderboard screen's seven views that carry ids, with no includes, no variables and no
 * observed fields. mapBindings fills an eight-slot array from the id table, and the constructor
 * casts each slot into the matching base field and invalidates. executeBindings only clears the
 * single dirty bit, since nothing here depends on data.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityLeaderboardsAllBindingImpl extends ActivityLeaderboardsAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so every slot other than the root comes from the id table below.
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the seven ids below take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayoutLeaderboardsAllCompetitionTabs, 3);
        sViewsWithIds.put(R.id.shimmerFrameLayoutLeaderboardsAllTabsLoading, 4);
        sViewsWithIds.put(R.id.viewPagerLeaderboardsAll, 5);
        sViewsWithIds.put(R.id.leaderboardsAllEmptyView, 6);
        sViewsWithIds.put(R.id.appProgressBarLeaderboardMain, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLeaderboardsAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLeaderboardsAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; for example, the
        // progress bar in slot 7 is the second argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[6]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[4]
            , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[3]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit, so hasPendingBindings stays true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can reach this binding, so the result is always
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
