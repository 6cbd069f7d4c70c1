/*
 * Binds the events-filter layout. It fills ten slots from the view tree, hands them to the
 * parent's handles and observes the app bar include as local field 0. The dirty state follows a
 * two-bit scheme: a change reported by the include sets 0x1, and a full invalidation sets 0x2.
 * executeBindings clears both bits and then runs the include's bindings, since this layout binds
 * no expressions of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityEventsFilterBindingImpl extends ActivityEventsFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots. Slot 0 is the root and slot 1 is the filter container found by tag. Slot 3 is
        // the app bar include under view 0, and slots 2 and 4 to 9 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {3},
            new int[] {R.layout.appbar});
        // For example, R.id.filterSectionView_eventsFilter_byCompany maps to slot 8, which the
        // constructor casts to FilterSectionView and passes as the by-company section.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.sv_content, 4);
        sViewsWithIds.put(R.id.textView_eventsFilter_arrangeSectionTitle, 5);
        sViewsWithIds.put(R.id.filterSectionView_eventsFilter_arrange, 6);
        sViewsWithIds.put(R.id.textView_eventsFilter_filterSectionTitle, 7);
        sViewsWithIds.put(R.id.filterSectionView_eventsFilter_byCompany, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    public ActivityEventsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEventsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For instance, bindings[1] is passed fifth
        // as the container and bindings[0] sixth as mainContent.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView) bindings[6]
            , (com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView) bindings[8]
            , (android.view.View) bindings[2]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[9]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Views 0 and 1 were found by their layout tags. Those tags are cleared here now that the
        // references are held.
        this.linearLayoutEventsFilterContainer.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. 0x1 is reserved for include changes.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its next execution redoes all of its own
        // bindings.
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
        // Returns true while either this binding or the included app bar still has work queued.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist: any id and value are ignored, and the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so that anything it observes follows this screen's
        // lifecycle.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only localFieldId 0 is handled. Any other id returns false.
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1 and returns true only for field id 0. Any other field id leaves the flags as they
     * were.
     */
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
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
            // Flags are reset before the include runs, so an invalidation raised during that run
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
    flag mapping end*/
}
