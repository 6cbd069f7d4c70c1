/*
 * Fills the materials filter binding by scanning the inflated tree once, then tracks whether the
 * nested app bar binding needs a rebind. Static tables map layout ids and the app bar include to
 * fixed slots of an 11-entry array, which the private constructor casts into the parent's fields.
 * A dirty bit mask guarded by this object's monitor is set by invalidateAll and by change
 * callbacks, read by hasPendingBindings, and cleared by executeBindings before it forwards the
 * work to the app bar.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityMaterialsFilterBindingImpl extends ActivityMaterialsFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots hold the root at 0, the tagged container at 1, the include at 3 and the id
        // views listed below; the include row places the appbar layout inside slot 0, with its
        // binding stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {3},
            new int[] {R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.sv_main, 4);
        sViewsWithIds.put(R.id.tv_filter_arrange_by, 5);
        sViewsWithIds.put(R.id.arrange_filter, 6);
        sViewsWithIds.put(R.id.tv_filter_by_type, 7);
        sViewsWithIds.put(R.id.offline_access_filter, 8);
        sViewsWithIds.put(R.id.type_filter, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    public ActivityMaterialsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and its only entry, id 0, is the app bar
        // binding. Slot to field: 0 mainContent, 1 filterContainer, 3 includeAppBar, 6
        // arrangeFilter, 10 progress.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView) bindings[8]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[10]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView) bindings[9]
            );
        // The binding tags on the container and the root are cleared, and then the root alone is
        // tagged with this binding so that DataBindingUtil.getBinding can find it.
        this.filterContainer.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below; any nonzero value makes hasPendingBindings
                // return true until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        // requestRebind schedules the pass rather than running it now, so several invalidations
        // before the next frame cost a single pass.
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

    // The layout declares no variables, so every id is accepted
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1L records that the app bar reported a change to all of its
                        // properties; returning true tells the base class to request a rebind.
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the app bar's rebind sets fresh bits for the next pass.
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
