/*
 * Concrete binding for the appointment activity layout: the static block tells mapBindings where
 * each view and the included app bar sit in a six-slot array, and the constructor hands those
 * slots to the parent fields. State lives in mDirtyFlags, a bit set guarded by synchronizing on
 * this. invalidateAll and changes reported by the app bar set bits, requestRebind schedules work,
 * and executeBindings clears the bits and forwards to the app bar binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityAppointmentActivityBindingImpl extends ActivityAppointmentActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the included app bar, and 2 to 5 the views whose ids are
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewGroup_mainContent, 2);
        sViewsWithIds.put(R.id.list_appointmentActivity_activity, 3);
        sViewsWithIds.put(R.id.shimmer, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    public ActivityAppointmentActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAppointmentActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the app bar binding, with local field id 0.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[5]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag on the root view, slot 0, once mapping is done.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Starts life with a full rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the general invalidation flag; assigning it overwrites any earlier
                // bits.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included app bar also rebinds.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // clear.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports any variable id as accepted while storing nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is known; every other id yields false.
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        // A change of field 0 in the app bar sets bit 0x1, and returning true lets
                        // the base class request a rebind.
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
            // Flags are cleared before the app bar's bindings run, so a change raised during that
            // run sets fresh bits instead of being lost.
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
