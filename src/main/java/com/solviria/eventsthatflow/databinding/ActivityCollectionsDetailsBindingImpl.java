/*
 * Binds the collections-details activity layout to its parent binding class. The public
 * constructor has mapBindings gather 21 views into an array, using the static id table for slots 2
 * to 20. The private constructor then casts each slot into the order of the parent's fields. One
 * dirty-flag word drives the rebind cycle: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCollectionsDetailsBindingImpl extends ActivityCollectionsDetailsBinding {

    /**
     * Null because the layout declares no include tags, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the root and the inner LinearLayout are found by tag instead. For example, R.id.progress
        // maps to 20, so bindings[20] is cast to AppProgressBar below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.app_bar, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.cl_search_filter, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.v_separation_line, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tv_toolbar_search, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.cl_toolbar_refine, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tv_filter_count, 8);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.iv_icon_filter, 9);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tv_toolbar_refine, 10);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.app_toolbar, 11);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.toolbar, 12);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.fragment_container, 13);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.content, 14);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tab_wrapper, 15);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tab_layout, 16);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.viewPager_collections_detail, 17);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.shimmerLayout_collection, 18);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.emptyView_collections_detail, 19);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.progress, 20);
    }

    /**
     * Holds slot 1 of the bindings array; no public field of the parent exposes this view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCollectionsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, one past the highest slot, 20; a table entry above 20 would fall
        // outside the array unless this number rises too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityCollectionsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so no change listener is registered and
        // onFieldChange receives no ids.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[14]
                , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[19]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[20]
                , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[18]
                , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[17]
        );
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil lookup on the same view
        // returns this instance instead of mapping the views again.
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules a bind pass over
        // these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the all-ones start value with the single
            // full-rebind bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id of showEmpty
        if (1 == variableId) {
            // A non-Boolean value throws ClassCastException here; null passes the cast.
            setShowEmpty((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
