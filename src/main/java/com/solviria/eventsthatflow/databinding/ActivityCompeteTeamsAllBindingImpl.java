/*
 * Binds the all-teams compete screen: a static id table places eight views in slots 2 to 9 of a
 * ten-entry array, the root and a shimmer layout fill slots 0 and 1, and the constructor hands
 * them to the parent. The layout has no variables, observed fields or included layouts. Its single
 * dirty flag only forces one first pass, and executeBindings just clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityCompeteTeamsAllBindingImpl extends ActivityCompeteTeamsAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // These ids fill slots 2 to 9. Slot 0 is the root, and slot 1, the shimmer layout, has no
        // id here: mapBindings finds it by its tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.app_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabLayout_compete_teams_all_tabs, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.viewPager_compete_teams_all_lists, 7);
        sViewsWithIds.put(R.id.emptyView_compete_teams_all, 8);
        sViewsWithIds.put(R.id.appProgressBar_compete_teams_all, 9);
    }

    public ActivityCompeteTeamsAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCompeteTeamsAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[5]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mainContent.setTag(null);
        this.shimmerFrameLayoutCompeteTeamsAllTabsLoading.setTag(null);
        setRootTag(root);
        // Sets flag 0 and requests the first rebind, so the initial frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. While it is set, hasPendingBindings reports true until
                // executeBindings resets it to 0.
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
        // No variables exist, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because there are no expressions or included
            // bindings to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
