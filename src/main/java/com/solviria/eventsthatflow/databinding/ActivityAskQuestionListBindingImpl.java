/*
 * Binds a layout whose root holds an included app bar plus three views found by id. The layout
 * declares no variables, so the only work is passing invalidation, pending checks, the lifecycle
 * owner and each binding pass on to the app bar's own binding. Dirty flag bit 0 records a change
 * reported by the app bar, and bit 1 records a full rebind request.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityAskQuestionListBindingImpl extends ActivityAskQuestionListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots, matching the count given to mapBindings: slot 0 is the
        // root, slot 1 the app bar include, and slots 2 to 4 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor reads: slot 2 as the FrameLayout, 3 as the
        // RecyclerView and 4 as the progress bar.
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.listQuestions, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    public ActivityAskQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAskQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is the app bar, which is
        // field id 0 in onFieldChange. Slot 0 becomes mainContent.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[4]
            );
        this.mainContent.setTag(null);
        setContainedBinding(this.includeAppBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here, replacing the all-ones start value. The app bar is
                // invalidated too, so both bindings rebind.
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
        // No variables in this layout: any id is accepted and nothing is stored.
        return true;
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
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only a whole-object change marks bit 0; any other field id is ignored and returns false.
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
            // Flags are cleared before the app bar is bound, so a change marked during that pass
            // stays pending for the next one.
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
