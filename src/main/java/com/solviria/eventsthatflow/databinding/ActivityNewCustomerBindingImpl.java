/*
 * Binds the new-customer layout, which has two includes: the appbar in slot 2 and the customer
 * content form in slot 3. The nested scroll view sits in slot 1 and the two id-mapped views in
 * slots 4 and 5. A long of dirty bits keeps one bit per include plus an invalidate-all bit at 0x4.
 * Every lifecycle call fans out to both includes in the same order, appbar then content. The
 * layout declares no variables, so a rebind runs only the two contained bindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewCustomerBindingImpl extends ActivityNewCustomerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 of the include table holds the appbar entry and index 1 holds the content entry;
        // each names the slot its binding fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        sIncludes.setIncludes(1, 
            new String[] {"activity_customer_new_content"},
            new int[] {3},
            new int[] {com.solviria.eventsthatflow.R.layout.activity_customer_new_content});
        // Only these two views are looked up by id; the scroll view in slot 1 and the root in slot
        // 0 are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.appProgressBar_new_customer_progress, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.frame_layout, 4);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNewCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: the root, the scroll view, two includes and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two watched includes.
        super(bindingComponent, root, 2
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[5]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (com.solviria.eventsthatflow.databinding.ActivityCustomerNewContentBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Both tagged views lose their layout tags, so only the root tag set next marks this view
        // tree as bound.
        this.mboundView0.setTag(null);
        this.svContent.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two mapped include flags, 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        appbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include with pending work makes the whole binding report pending work, even when
        // its own flags are 0.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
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
        appbar.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner reaches both includes, so any lifecycle-aware state inside them
        // follows the same owner.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 maps to content and id 1 to appbar, which is the reverse of the order in which the
        // fields are declared.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.solviria.eventsthatflow.databinding.ActivityCustomerNewContentBinding) object, fieldId);
            case 1 :
                return onChangeAppbar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.solviria.eventsthatflow.databinding.ActivityCustomerNewContentBinding Content, int fieldId) {
        switch (fieldId) {
            // A whole-object change to content sets 0x1; for example, starting from 0x0 the flags
            // become 0x1.
            case com.solviria.eventsthatflow.BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppbar(com.solviria.eventsthatflow.databinding.AppbarBinding Appbar, int fieldId) {
        switch (fieldId) {
            case com.solviria.eventsthatflow.BR._all: {
                synchronized(this) {
                    // Appbar uses 0x2, so after both includes change the flags read 0x3.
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
            // All bits clear before either include runs, so a change that arrives during the pass
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): appbar
    flag mapping end*/
}
