/*
 * Wires the company home content layout, which nests two included layouts inside a LinearLayout,
 * and keeps their rebinds in step with this one. mapBindings fills five slots and creates the
 * included bindings in place; the constructor passes them up and then invalidates. One dirty-flag
 * word records both a full invalidate and a change reported by either child. hasPendingBindings,
 * invalidateAll, setLifecycleOwner and executeBindings each forward to both children, so the three
 * bindings behave as one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class LayoutCompanyHomeContentBindingImpl extends LayoutCompanyHomeContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the FrameLayout root, 1 the visible include, 2 the
        // LinearLayout that holds the includes, 3 the hideable include and 4 the scroll view.
        // setIncludes(2, ...) says the view in slot 2 contains the layouts that fill slots 1 and
        // 3, matched by position across the name, slot and layout arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"layout_company_home_content_visible", "layout_company_home_content_hideable"},
            new int[] {1, 3},
            new int[] {R.layout.layout_company_home_content_visible, R.layout.layout_company_home_content_hideable});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollViewCompanyHomeScroll, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public LayoutCompanyHomeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCompanyHomeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. Local field id 0 is the hideable binding and 1
        // is the visible binding, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentHideableBinding) bindings[3]
            , (com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentVisibleBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a whole-binding invalidate and is kept apart from the per-child
                // bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so one call refreshes the whole tree. Their own
        // rebind requests are passed up to this binding.
        companyHomeContentHideable.invalidateAll();
        companyHomeContentVisible.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts here, so a caller waiting on this binding also waits
        // on both includes.
        if (companyHomeContentHideable.hasPendingBindings()) {
            return true;
        }
        if (companyHomeContentVisible.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to both included bindings, so all three use one lifecycle.
        companyHomeContentHideable.setLifecycleOwner(lifecycleOwner);
        companyHomeContentVisible.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true asks the base class to schedule a rebind.
                return onChangeCompanyHomeContentHideable((com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentHideableBinding) object, fieldId);
            case 1 :
                return onChangeCompanyHomeContentVisible((com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentVisibleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompanyHomeContentHideable(com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentHideableBinding CompanyHomeContentHideable, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole object (BR._all) sets bit 0x1. Any other field id returns
            // false and schedules nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCompanyHomeContentVisible(com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentVisibleBinding CompanyHomeContentVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A whole-object change in the visible child sets bit 0x2, the counterpart
                        // of 0x1 for the hideable child.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run. A change that arrives
            // during the pass sets a fresh bit and gets a rebind of its own.
            mDirtyFlags = 0;
        }
        // Both children are run in this same pass, hideable first, which flushes their pending
        // work together with the parent's.
        executeBindingsOn(companyHomeContentHideable);
        executeBindingsOn(companyHomeContentVisible);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): companyHomeContentHideable
        flag 1 (0x2L): companyHomeContentVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
