/*
 * Binds the collections-details filter layout, which includes the shared app bar as a nested
 * binding. The static tables tell mapBindings to fill 11 slots: the include goes to slot 3 under
 * the root, views found by id go to slots 2 and 4 to 10, and slots 0 and 1 come from tags.
 * Invalidation, pending checks, the lifecycle owner and bind passes are each passed on to the
 * nested app-bar binding. A whole-object change reported by the app bar sets bit 0x1, so this
 * binding counts as pending.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;

public class ActivityCollectionsDetailsFilterBindingImpl extends ActivityCollectionsDetailsFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 11 to match the bindings array. The setIncludes call registers an include under
        // the view in slot 0; its binding is built from the appbar layout and stored at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0
                , new String[]{"appbar"}
                , new int[]{3}
                , new int[]{com.solviria.eventsthatflow.R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.header_layout, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.sv_main, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.filterSection_collection_filter_arrange, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tv_filter, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.filterSection_collection_filter_offline_access, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.filterSection_collection_filter_type, 8);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.filterSection_collection_filter_topics, 9);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.progress, 10);
    }

    public ActivityCollectionsDetailsFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCollectionsDetailsFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included app-bar binding, which is the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (com.solviria.eventsthatflow.ui.widget.FilterSection) bindings[5]
                , (com.solviria.eventsthatflow.ui.widget.FilterSection) bindings[7]
                , (com.solviria.eventsthatflow.ui.widget.FilterSection) bindings[9]
                , (com.solviria.eventsthatflow.ui.widget.FilterSection) bindings[8]
                , (android.view.View) bindings[2]
                , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[10]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        this.filterContainer.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 is kept for app-bar changes.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so its views are rebound in the same cycle.
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are 0.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding observes the same lifecycle.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar(((com.solviria.eventsthatflow.databinding.AppbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.solviria.eventsthatflow.databinding.AppbarBinding Appbar, int fieldId) {
        // Only BR._all marks this binding dirty; a change to a single app-bar field returns false
        // and leaves the flags as they are. For example, flags of 0x2 become 0x3.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the reset, so the nested binding is bound within this pass instead of waiting
        // for a pass of its own.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
