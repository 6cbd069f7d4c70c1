/*
 * Concrete binding for the appointments list layout. A static id table tells mapBindings which of
 * 21 slots each named view goes into, and the constructor passes those views to the base class
 * fields in order. The layout brings no variables, includes or observed fields, so the single
 * dirty flag only records that an invalidate is pending. executeBindings merely clears that flag.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class ActivityAppointmentsBindingImpl extends ActivityAppointmentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here and only binding tags and the id
        // table decide the slots.
        sIncludes = null;
        // Slots 2 to 20 come from ids, while slots 0 and 1 are the root and an unnamed
        // LinearLayout found by binding tag. For example, R.id.pager maps to 17, which the
        // constructor casts to ViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.cl_search_filter, 4);
        sViewsWithIds.put(R.id.v_separation_line, 5);
        sViewsWithIds.put(R.id.tv_toolbar_search, 6);
        sViewsWithIds.put(R.id.cl_toolbar_refine, 7);
        sViewsWithIds.put(R.id.tv_filter_count, 8);
        sViewsWithIds.put(R.id.iv_icon_filter, 9);
        sViewsWithIds.put(R.id.tv_toolbar_refine, 10);
        sViewsWithIds.put(R.id.app_toolbar, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.fragment_container, 13);
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.tab_wrapper, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.pager, 17);
        sViewsWithIds.put(R.id.shimmer, 18);
        sViewsWithIds.put(R.id.empty, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    /**
     * The LinearLayout in slot 1 has no id, so the base class has no public field for it and it is
     * kept only here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAppointmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 21-entry array from the view tree under root, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAppointmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed.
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
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[20]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[18]
            , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags on the two tag-found views once they are captured.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root so a later lookup from that root returns it.
        setRootTag(root);
        // Replaces the all-ones initial flags with just the invalidate bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; with a single flag defined, that holds only
            // from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole pass is clearing the flag, after which hasPendingBindings returns false
            // again.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Bit 0 is the invalidate flag; the all-ones start value is overwritten by invalidateAll in
     * the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
