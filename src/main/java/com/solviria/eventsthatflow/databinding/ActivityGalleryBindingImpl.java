/*
 * Connects the gallery screen's views and its two included layouts, app bar and empty view, to one
 * binding and keeps their rebinds together. The static tables give each include and each view with
 * an id a slot in the array that mapBindings fills. The constructor casts those slots into the
 * base fields and invalidates everything. Each include reports changes through onFieldChange,
 * which sets that include's bit in mDirtyFlags. executeBindings clears the flags and rebinds both
 * includes in order, as the layout has no expressions of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root CoordinatorLayout, 1 and 3 are the includes, and 2, 4 and 5 are
        // the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The arrays pair up by position: "appbar" goes to slot 1 with R.layout.appbar, and
        // "empty_view_gallery" goes to slot 3. The constructor casts them to AppbarBinding and
        // EmptyViewGalleryBinding.
        sIncludes.setIncludes(0, 
            new String[] {"appbar", "empty_view_gallery"},
            new int[] {1, 3},
            new int[] {R.layout.appbar, R.layout.empty_view_gallery});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView_gallery, 2);
        sViewsWithIds.put(R.id.fab_gallery_add_photo, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the empty view is 0 and the app bar is 1, matching the cases
        // in onFieldChange and the bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (EmptyViewGalleryBinding) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (AppbarBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no include; setting it alone keeps hasPendingBindings true
                // until the next executeBindings, while the includes are invalidated separately.
                mDirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, so a caller that waits on this
        // binding also waits on both includes.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding, so their observation starts
        // and stops with this screen.
        emptyView.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((EmptyViewGalleryBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAppBar((AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyViewGalleryBinding EmptyView, int fieldId) {
        // A change reported for the whole include sets bit 0x1; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(AppbarBinding IncludeAppBar, int fieldId) {
        // The same rule applies to the app bar, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the includes rebind, so a change raised during their rebind sets a
            // new bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyView);
        executeBindingsOn(includeAppBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true whatever id is passed.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyView
        flag 1 (0x2L): includeAppBar
        flag 2 (0x4L): null
    flag mapping end*/
}
