/*
 * Concrete binding for the location-type layout. A static table lays out a nine-slot array,
 * mapBindings fills it from the inflated tree, and the private constructor casts each slot into
 * the superclass fields. With no variables to bind, each override only keeps the included app bar
 * binding in step. mDirtyFlags, read and written under synchronized(this), marks pending work: bit
 * 0x1 for a reported app bar change and bit 0x2 for a full invalidation.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;

public class ActivityNewSessionSelectLocationTypeBindingImpl extends ActivityNewSessionSelectLocationTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the coordinator root, 1 the included app bar, and 2 to 8 the views with
        // ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 holds one include named appbar, stored in slot 1 and built from the
        // appbar layout.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.frame_layout, 2);
        // Rooms views take slots 3 to 5 and locations views take slots 6 to 8, each set in image,
        // foreground, text order.
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.image_locationType_rooms, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_locationType_roomsForeground, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_locationType_rooms, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.image_locationType_locations, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_locationType_locationsForeground, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_locationType_locations, 8);
    }

    public ActivityNewSessionSelectLocationTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNewSessionSelectLocationTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, the locations image from
        // slot 6 is passed before the rooms image from slot 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[4]
            );
        // Clears the mapping tag on the root view now that the array is built.
        this.mainContent.setTag(null);
        // Records this binding on the root view so a later lookup on that view finds it.
        setRootTag(root);
        // Runs after the fields are set, since invalidateAll touches includeAppBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, so any pending 0x1 bit is folded into a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, such as 0x1 or 0x2, means this binding still has work. If it is
            // clear, the app bar binding is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the app bar binding the same lifecycle owner as this one.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The value is discarded, and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only BR._all sets bit 0x1. Any other field id returns false and the flags stay
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the app bar runs, so a change during that run re-marks this
            // binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
