/*
 * Concrete binding for the collections list screen. mapBindings fills an 8-slot array from the
 * view tree using one include entry for the app bar and five id'd views. The constructor hands the
 * typed slots to ActivityCollectionsBinding and keeps the inner LinearLayout in a private field.
 * Only the app bar is observed, so the dirty word has one child bit plus the invalidate bit 0x2,
 * and executeBindings clears the word and runs the app bar's pending bindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityCollectionsBindingImpl extends ActivityCollectionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root coordinator layout, slot 1 the LinearLayout, and slot 2 the app bar
        // include, which sits under slot 0; slots 3 to 7 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.recyclerView_collections, 4);
        sViewsWithIds.put(R.id.emptyView_collections, 5);
        sViewsWithIds.put(R.id.shimmerLayout_collection, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCollectionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once; the constructor only reads the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 local field is the app bar, id 0 in onFieldChange. The casts follow the superclass
        // constructor order, with the empty view first and the shimmer layout last.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[6]
            );
        this.mainContent.setTag(null);
        // Slot 1 has no public field in the superclass, so it is held here, and its marker tag is
        // cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones dirty word but still leaves a nonzero value,
        // so a bind stays pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit here is 0x2 because the only child flag is 0x1.
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        // Schedules executeBindings rather than binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The app bar is asked only when this binding's own word is zero.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner to the app bar, the only nested binding.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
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
        // Only BR._all marks the app bar dirty, and returning true lets the base class schedule a
        // rebind.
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
            // Clearing before the child runs keeps a change reported during its bindings for the
            // next pass.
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
