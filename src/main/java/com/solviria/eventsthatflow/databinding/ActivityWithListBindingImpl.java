/*
 * Concrete binding for the list screen. It maps the inflated tree into eight slots, with the app
 * bar included under the root and five views found by id, and passes them to
 * ActivityWithListBinding. Its only observed field is the included app bar binding. The dirty mask
 * uses bit 0x1 for that binding and bit 0x2 for a full invalidation. Invalidation, pending checks,
 * the lifecycle owner and rebinding all pass through to the app bar binding, since no expression
 * of its own is evaluated.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class ActivityWithListBindingImpl extends ActivityWithListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 hosts the appbar include, whose binding lands in slot 3. Slots 2 and 4 to 7 are
        // looked up by id, which leaves slots 0 and 1 (the root and the shimmer) to be found by
        // tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {3},
            new int[] {R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_content, 2);
        sViewsWithIds.put(R.id.frame_layout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    public ActivityWithListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWithListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observed app bar binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[1]
            );
        // Only the two tag-located views, mainContent and shimmer, have their tag cleared.
        this.mainContent.setTag(null);
        this.shimmer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2, the full-refresh bit, invalidates the included app bar, then
     * schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit is set here or the app bar binding still has work.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the app bar, is observed. A change with fieldId 0 sets 0x1 and returns
     * true; anything else returns false with no flag change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing before delegating means a change raised during the app bar's own pass leaves a new
     * bit for the next one.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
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
