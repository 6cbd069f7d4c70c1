/*
 * Binds the hideable home section layout. mapBindings fills four slots from the id table, and the
 * private constructor casts them to the section list, empty view and progress bar. invalidateAll
 * then schedules the first pass. There are no variables or observed fields, so each pass only
 * clears the dirty flag, and hasPendingBindings turns false after one rebind.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class LayoutCompanyHomeContentHideableBindingImpl extends LayoutCompanyHomeContentHideableBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the FrameLayout root, and the three ids fill slots 1 to 3 in the order they
        // are put here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sections_container, 1);
        sViewsWithIds.put(R.id.emptyViewCompanyHome, 2);
        sViewsWithIds.put(R.id.progressCompanyHome, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutCompanyHomeContentHideableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCompanyHomeContentHideableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (empty view, progress bar, section list),
        // which means slots 2, 3 and 1.
        super(bindingComponent, root, 0
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[3]
            , (com.solviria.eventsthatflow.ui.widget.HomeSectionListView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. The field starts at all ones, so the binding already
                // counts as pending before invalidateAll runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
