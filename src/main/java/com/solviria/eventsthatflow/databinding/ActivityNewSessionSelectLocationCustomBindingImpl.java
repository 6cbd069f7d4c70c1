/*
 * Concrete binding for the custom-location layout. A static table describes an eight-slot array,
 * mapBindings fills it from the inflated tree, and the private constructor casts each slot into
 * the superclass fields. No variables exist, so the binding work is forwarding to the included app
 * bar binding for invalidation, pending checks, lifecycle and execution. mDirtyFlags, guarded by
 * synchronized(this), holds bit 0x1 for an app bar change and bit 0x2 for a full invalidation.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;

public class ActivityNewSessionSelectLocationCustomBindingImpl extends ActivityNewSessionSelectLocationCustomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the coordinator root, 1 the included app bar, and 2 to 7 the views
        // with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0 contains one include named appbar, which lands in slot 1 and uses the appbar
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        // Slots follow view order in the layout: frame 2, title 3, input 4, divider 5, list 6,
        // progress 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.frame_layout, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_customLocation_title, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_customLocation_input, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_customLocation_divider, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.list_customLocation_autocompleteItems, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.progress, 7);
    }

    public ActivityNewSessionSelectLocationCustomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewSessionSelectLocationCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots. For example, the input
        // field in slot 4 is passed first, and the frame in slot 2 second.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tag that the root view carried for mapping once the array is built.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the app bar too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: any earlier 0x1 bit is dropped in favour of 0x2.
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means work is pending. Otherwise the included app bar binding is
            // asked.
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
        // Passes the same owner to the app bar binding so it observes under the same lifecycle.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout, so every id is reported as handled without
        // storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the app bar binding; no other local field exists.
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only a whole-object change counts. A specific field id returns false without touching
        // the flags.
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
            // Resetting first means a change raised while the app bar rebinds sets its bit again
            // for the next pass.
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
