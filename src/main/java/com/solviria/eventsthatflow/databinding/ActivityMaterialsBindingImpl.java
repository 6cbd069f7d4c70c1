/*
 * Connects the activity_materials view tree to the fields of its abstract binding and keeps the
 * one included app bar binding in step with it. The static tables give mapBindings the slot for
 * the include and for each view found by id in an eight-slot array, and the constructor passes
 * those slots to the superclass. A long of dirty bits, synchronized on this object, records
 * pending work. onFieldChange sets bit 0 when the include changes, invalidateAll sets bit 1, and
 * executeBindings clears both and rebinds the include.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityMaterialsBindingImpl extends ActivityMaterialsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root, 1 is the LinearLayout, 2 is the include, and 3 to
        // 7 are views found by id. This matches the 8 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The first argument is the parent's slot, so the app bar is included inside the
        // LinearLayout in slot 1... correction: the parent slot here is 0, so the include sits
        // directly inside the root and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"appbar_search_filter"},
            new int[] {2},
            new int[] {R.layout.appbar_search_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.empty_state, 6);
        sViewsWithIds.put(R.id.shimmer_layout, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMaterialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the include handled in onFieldChange. Each
        // cast must match the slot map, or construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[7]
            );
        // Clears the layout tags on the root and the LinearLayout, then links the root back to
        // this binding.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Begins fully invalidated, so the first pending-binding pass also rebinds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which no field maps to. That alone makes hasPendingBindings
                // true; the include is invalidated on its own next.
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
        // Pending work in the include counts as pending here, even with no local bits set.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, includeAppBar, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding IncludeAppBar, int fieldId) {
        // Only field id 0 marks a change. For example, flags at 0 after a bind become 0x1 and the
        // method returns true; other field ids return false and leave the flags as they were.
        if (fieldId == 0) {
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
            // Flags are reset before the include rebinds, so a change it reports during that pass
            // sets a bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        // Update IncludeAppBar
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Include AppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
