/*
 * Binds the attendee invite-by-email layout to its typed fields and tracks when a rebind is due.
 * Static tables assign each view to a slot in a seven-entry array: the root, one included app-bar
 * layout, and five views found by id. mapBindings fills that array from the root, and the private
 * constructor passes the slots to the superclass fields. One long of dirty bits records pending
 * work: invalidateAll sets it, an app-bar change ORs in a bit, and executeBindings clears it and
 * runs the app bar's own bindings. The screen has no variables, so the nested app bar is the only
 * thing ever rebound.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityAttendeeInviteByEmailBindingImpl extends ActivityAttendeeInviteByEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the included app bar, and 2 to 6 the views registered by
        // id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Include table for the view in slot 0: the layout tagged "appbar" is inflated from
        // R.layout.appbar and stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.position, 3);
        sViewsWithIds.put(R.id.flex_box, 4);
        sViewsWithIds.put(R.id.input, 5);
        sViewsWithIds.put(R.id.v_line_separator, 6);
    }

    public ActivityAttendeeInviteByEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the filled slot array; the count 7 must
        // match the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAttendeeInviteByEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included app bar is the one observed field, with
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (AppbarBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[6]
            );
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view.
        this.rootView.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x2 is the whole-screen bit, so any partial bits are
                // replaced by a full rebind request.
                mDirtyFlags = 0x2L;
        }
        // The app bar keeps its own dirty state, so it must be invalidated as well or its bindings
        // would stay stale.
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then the app bar is asked; either one having work
        // makes the result true.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the app bar, is observed; any other id falls through and
                // reports no change.
                return onChangeIncludeAppBar((AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(AppbarBinding IncludeAppBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to one specific property
        // returns false and marks nothing.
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
            // All bits are reset first; no view here takes a bound value, so the only remaining
            // work is the app bar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing it, since this layout declares no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
