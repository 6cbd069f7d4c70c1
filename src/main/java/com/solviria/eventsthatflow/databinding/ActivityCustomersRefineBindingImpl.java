/*
 * Concrete binding for the customer refine screen, whose only bound part is the included app bar.
 * A single mapBindings pass fills eleven slots, which the private constructor passes to the
 * parent; the constructor then tags the root and calls invalidateAll. Dirty state lives in two
 * bits of mDirtyFlags: 0x2 for a whole-layout refresh, and 0x1, set when appBar reports field id
 * 0. Each lifecycle and binding call is passed on to appBar after this binding's own state is
 * handled.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class ActivityCustomersRefineBindingImpl extends ActivityCustomersRefineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root at 0, the appbar include at 1, and the nine ids at 2 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_content, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.tv_header_text, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.tv_clear, 6);
        sViewsWithIds.put(R.id.filterArrangeTitle, 7);
        sViewsWithIds.put(R.id.filterArrangeBy, 8);
        sViewsWithIds.put(R.id.filterFilterTitle, 9);
        sViewsWithIds.put(R.id.filterByType, 10);
    }

    public ActivityCustomersRefineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must equal the slot table's size, 11, or the put for slot 10 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCustomersRefineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the observed appBar. The casts follow the parent's parameter
        // order: appBar is slot 1, filterArrangeBy is slot 8 and its title slot 7, and the root
        // CoordinatorLayout in slot 0 arrives as mainContainer.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag mainContainer carried from the layout, now that mapping has used it.
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-layout bit and discards a pending 0x1, because a full rebind
                // covers the app bar as well.
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An app bar with work queued keeps this binding pending, even when its own flags are
        // clear.
        if (appBar.hasPendingBindings()) {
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
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is appBar; any other id is ignored and returns false.
                return onChangeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding AppBar, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        // Field id 0 sets bit 0x1, and returning true asks for a rebind; other ids
                        // leave the flags unchanged.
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
            mDirtyFlags = 0;
        }
        // Runs appBar's pending bindings after this binding's flags are reset.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
