/*
 * Binds the event-location form layout: at construction it walks the inflated view tree once,
 * collects 23 views into a slot array, and hands them, cast to their widget types, to the parent
 * class's fields. The layout binds no expressions of its own, so its binding work is only to pass
 * control to the included app bar binding. A single long of dirty bits, guarded by synchronizing
 * on this instance, links the cycle: invalidateAll or a change reported by the app bar sets bits,
 * hasPendingBindings reads them, and executeBindings clears them before re-running the app bar.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCreateEventDetailsLocationBindingImpl extends ActivityCreateEventDetailsLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 23 equals the slot count given to mapBindings below, one entry for each slot 0 to
        // 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include named "appbar" inside the root (slot 0) is placed in slot 1 and inflated
        // from R.layout.appbar.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        // Maps view ids to fixed slots 2 to 22, so mapBindings can put, for example, the name
        // EditText at slot 5 and the constructor can read it back as bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.nestedScroll_eventDetails_container, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.constraintLayout_eventDetails_container, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventLocation_name, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_name, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.divider_eventLocation_name, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventLocation_address, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_address, 8);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.divider_eventLocation_address, 9);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventLocation_zip, 10);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_zip, 11);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.divider_eventLocation_zip, 12);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventLocation_city, 13);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_city, 14);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.divider_eventLocation_city, 15);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventLocation_state, 16);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_state, 17);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.divider_eventLocation_state, 18);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventLocation_country, 19);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_country, 20);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.divider_eventLocation_country, 21);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetail_progress, 22);
    }

    public ActivityCreateEventDetailsLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 23-element array from the view tree using the two static tables, and
        // the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCreateEventDetailsLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included app bar at field id
        // 0. The casts follow the parent constructor's parameter order, not slot order:
        // bindings[3] is the ConstraintLayout and bindings[0] is the root CoordinatorLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[11]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[22]
            );
        // Clears the tag on the root content view, then records this binding on root.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x2, a full rebind, replaces any pending
                // app bar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation to the included binding, whose own pending state
        // hasPendingBindings also checks.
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
        // Pending work can sit in the included binding even when this binding's flags are 0.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the included binding observes with the same lifecycle.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included app bar, registered through setContainedBinding in the
        // parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only field id 0 marks this binding dirty (bit 0x1) and returns true, which tells the
        // caller a rebind is needed; any other id changes nothing.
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
            // Flags are cleared first, under the lock, so changes that arrive while the app bar
            // rebinds set fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // This is the only binding step: it runs the included binding's pending bindings.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
