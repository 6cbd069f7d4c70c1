/*
 * Concrete binding for the event details layout. It walks the inflated tree once, puts each view
 * into a fixed slot, and hands the slots to the parent constructor as typed fields. The only live
 * binding work is the included app bar, so the dirty flags track just two states: a change
 * reported by the include and a full invalidation. invalidateAll marks state and schedules a pass,
 * and executeBindings clears the flags and runs the include's pending bindings. Every read and
 * write of the flags happens inside a synchronized block on this.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;

public class ActivityCreateEventDetailsBindingImpl extends ActivityCreateEventDetailsBinding  {

    /**
     * Describes the one include: it sits inside the view in slot 0, uses the appbar layout, and
     * its binding goes into slot 1. The 28 is the total slot count and matches the size given to
     * mapBindings below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        // Maps view ids to slots 2 through 27. Each slot number must match the index the private
        // constructor reads; for example, the name field's id goes to slot 5, which the
        // constructor casts to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.nestedScroll_eventDetails_container, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.constraintLayout_eventDetails_container, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventDetails_name, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_name, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.switcher_eventDetails_mode, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetails_startDateDivider, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_startDateHint, 8);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_startDateText, 9);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_startDateHintTitle, 10);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetails_startDateClick, 11);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetails_endDateDivider, 12);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_endDateHint, 13);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_endDateText, 14);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_entDateHintTitle, 15);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetails_endDateClick, 16);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetails_timeDivider, 17);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_timeText, 18);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_timeTitle, 19);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetails_timeClick, 20);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_timeButton, 21);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_eventDetails_locationDivider, 22);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.inputLayout_eventDetails_location, 23);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.edit_eventDetails_location, 24);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.list_eventDetails_locationDropDown, 25);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_noResultTitle, 26);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_eventDetails_createLocation, 27);
    }

    /**
     * Fills a 28-element array from the tree: slot 0 is the root, slot 1 is the app bar binding,
     * and the remaining slots come from sViewsWithIds.
     */
    public ActivityCreateEventDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCreateEventDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observable slot for the include. The casts must
        // follow the parent constructor's order, so slot 0, the CoordinatorLayout, arrives as
        // mainContent in the eighth view position.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[24]
            , (android.widget.EditText) bindings[5]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.SwitchWithText) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            );
        // Clears the root's plain tag once mapBindings has used it to find views. setRootTag then
        // stores this binding on the root so it can later be looked up from that view.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first pass runs even though no value has changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 stands for a full refresh, and an earlier 0x1 bit
                // is dropped because a full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, because executeBindings only runs what the include has
        // pending.
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock. The include is checked afterwards, outside it, so a pending
            // include alone is still enough to report true.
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
        // localFieldId 0 is the only observed slot, the app bar include; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only a change to the whole include, BR._all, sets flag 0x1. Returning true lets the base
        // class schedule a rebind, while any other field id returns false.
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
            // Flags are cleared before the work runs, so a change reported during the pass sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass, which matches its registration as
        // a contained binding.
        executeBindingsOn(includeAppBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so the id and value are ignored and true is returned for
        // any input.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
