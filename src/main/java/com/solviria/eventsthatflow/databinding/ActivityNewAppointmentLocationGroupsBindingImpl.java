/*
 * Binds the new-appointment location-groups layout. A static table maps view ids and the appbar
 * include to slots in a six-entry array, and the constructor casts those slots into the base-class
 * fields. A single long of dirty bits then drives rebinding. The layout has no variables of its
 * own, so each rebind only forwards to the included appbar binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all cascade into includeAppBar, which
 * keeps the include in step with this binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewAppointmentLocationGroupsBindingImpl extends ActivityNewAppointmentLocationGroupsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: index 0 is the root, 1 is mboundView1, 2 is the appbar include, and 3
        // to 5 hold the id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include entry places the appbar layout's own binding in slot 2 instead of a plain
        // view.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by resource id rather than by tag, and each value is the slot its
        // view fills in the bindings array.
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.frame_layout, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.list_groups, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.shimmer_fake_items, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityNewAppointmentLocationGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array, and the private constructor
        // then reads slots by the indices set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewAppointmentLocationGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single include that onFieldChange watches
        // as id 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[5]
            );
        // Clearing the tags the layout carried stops them being read again as binding markers, and
        // setRootTag then links the root view to this binding.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initialisers have already set every dirty bit, so this call resets them to 0x2 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the one mapped flag, so it marks a full rebind without also
                // claiming the include changed.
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
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0 is handled, and any other id returns false, so no rebind
                // follows.
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and returns true, and any other field id is
            // reported as no change.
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
            // Flags are cleared under the lock before the include runs, so a change that arrives
            // during the pass sets a bit again and leads to another pass.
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
