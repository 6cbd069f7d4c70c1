/*
 * Binds the app bar layout to typed view references: a collapsing toolbar, a search field, a
 * refine area with a filter count and icon, and two toolbars. The static id table tells
 * mapBindings which slot of an 11-entry array each view goes into, and the private constructor
 * casts those slots into the parent's fields. There are no binding expressions, so the dirty flags
 * only track whether a rebind is pending. Construction calls invalidateAll, which sets a flag and
 * schedules a rebind, and executeBindings just clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class AppbarSearchFilterBindingImpl extends AppbarSearchFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because slot 0 is the root, so ten ids plus the root give the
        // array size of 11 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(R.id.cl_search_filter, 2);
        sViewsWithIds.put(R.id.v_separation_line, 3);
        sViewsWithIds.put(R.id.tv_toolbar_search, 4);
        sViewsWithIds.put(R.id.cl_toolbar_refine, 5);
        sViewsWithIds.put(R.id.tv_filter_count, 6);
        sViewsWithIds.put(R.id.iv_icon_filter, 7);
        sViewsWithIds.put(R.id.tv_toolbar_refine, 8);
        sViewsWithIds.put(R.id.app_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }

    public AppbarSearchFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppbarSearchFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed local fields. bindings[0] is the root
        // AppBarLayout, so appBar is the root view itself.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.appBar.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on that view finds it.
        // invalidateAll runs only after every field is assigned, so the scheduled pass sees a
        // complete binding.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
