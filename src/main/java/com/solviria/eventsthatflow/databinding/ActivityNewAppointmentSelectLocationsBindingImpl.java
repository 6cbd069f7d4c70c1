/*
 * Binds the select-locations layout, whose six slots all feed base-class fields, so no private
 * view handles are kept here. A static table places the appbar include in slot 1 and four
 * id-mapped views in slots 2 to 5, and mapBindings fills the array from the view tree. One long of
 * dirty bits records whether a full rebind or an include change is pending. Each rebind clears the
 * bits and only runs the included appbar binding, because the layout declares no variables.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewAppointmentSelectLocationsBindingImpl extends ActivityNewAppointmentSelectLocationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, slot 1 is the appbar include and slots 2 to 5 are
        // the views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indices the constructor reads; for example
        // empty_state fills slot 5.
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.container_main, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.list_locations, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.progress, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.empty_state, 5);
    }

    public ActivityNewAppointmentSelectLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must equal the table size, or the slots read later would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewAppointmentSelectLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: emptyState is second
        // but comes from slot 5.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[5]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[4]
            );
        // The root loses its layout tag here, and setRootTag then records this binding on the root
        // view.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all marker, one above the single mapped flag.
                mDirtyFlags = 0x2L;
        }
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
        // With no pending bits of its own, the binding still reports pending work when the include
        // has any.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every call reports true and leaves the binding unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included appbar; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all counts as a change: it sets bit 0x1 so hasPendingBindings turns true,
            // for example 0x0 becomes 0x1.
            case com.solviria.eventsthatflow.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the include runs lets a change made during the pass set a bit again
            // for a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): includeAppBar
    flag mapping end*/
}
