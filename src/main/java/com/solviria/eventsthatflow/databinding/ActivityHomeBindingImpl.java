/*
 * Joins the home screen's views and the included content_home layout into one binding. It passes
 * invalidation, lifecycle and rebinds through to the include. mapBindings fills a six-slot array
 * from the static tables, and the constructor casts each slot into the base fields and then
 * invalidates everything. A change the include reports for BR._all sets bit 0x1 in mDirtyFlags.
 * executeBindings clears all bits and rebinds the include, since nothing else in this layout is
 * bound to data.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and slot 1 is the content_home include. Slots 2 to 5 are
        // the toolbar, progress bar, chat button and badge.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"content_home"},
            new int[] {1},
            new int[] {R.layout.content_home});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.btn_chat, 4);
        sViewsWithIds.put(R.id.badge_view, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the content include, as field 0. The arguments follow the base
        // constructor's order, not slot order, so the badge in slot 5 comes first.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.AppBadge) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solviria.eventsthatflow.databinding.ContentHomeBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[3]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is owned by no include; it keeps the binding pending until
                // executeBindings runs, while the include is invalidated separately.
                mDirtyFlags = 0x2L;
        }
        contentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the content include counts as pending for the whole screen.
        if (contentHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its observation follows this screen.
        contentHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentHome((com.solviria.eventsthatflow.databinding.ContentHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentHome(com.solviria.eventsthatflow.databinding.ContentHomeBinding ContentHome, int fieldId) {
        // Only BR._all marks the include dirty; any other field id returns false without touching
        // the flags.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
            // Cleared before the include rebinds, so a change raised during that rebind sets a new
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentHome
        flag 1 (0x2L): null
    flag mapping end*/
}
