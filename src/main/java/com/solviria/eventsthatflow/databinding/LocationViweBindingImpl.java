/*
 * Binds location_viwe from an array of top-level views rather than a single root. Since no id
 * table is given, mapBindings scans all of them into a six-slot array by their binding tags. The
 * constructor passes the slots to the parent, clears each view's tag and registers the binding on
 * every root. With no bound values, rebinding only resets the single dirty bit kept in
 * mDirtyFlags.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class LocationViweBindingImpl extends LocationViweBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, a view lands in a slot only through its binding tag. All six slots, 0
        // to 5, are used by the constructor.
        sViewsWithIds = null;
    }

    public LocationViweBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private LocationViweBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the parent's root. Slots are passed in field order, not slot order:
        // slot 3 goes first as bgLocationName, while slot 0 is locationImage.
        super(bindingComponent, roots[0], 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Each tag is cleared once its view is mapped. setRootTag(roots) then attaches this
        // binding to every top-level view, not just the first.
        this.locationImage.setTag(null);
        this.loadIndicator.setTag(null);
        this.divider.setTag(null);
        this.bgLocationName.setTag(null);
        this.locationIcon.setTag(null);
        this.locationTitle.setTag(null);
        setRootTag(roots);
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
        switch (localFieldId) {

        }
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
