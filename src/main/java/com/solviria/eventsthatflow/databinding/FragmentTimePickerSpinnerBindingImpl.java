/*
 * Concrete binding for the time picker spinner layout. Its constructor walks the view tree once
 * into a fifteen-slot array, root first and then fourteen id-mapped views. It passes the slots to
 * the parent constructor in field order. Nothing is bound by expression, so the single dirty bit
 * only tracks whether a rebind was requested, and a binding pass just clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class FragmentTimePickerSpinnerBindingImpl extends FragmentTimePickerSpinnerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids are listed here, with the start controls before
        // the end controls. Slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_start_time, 1);
        sViewsWithIds.put(R.id.picker_start_day, 2);
        sViewsWithIds.put(R.id.picker_start_hours, 3);
        sViewsWithIds.put(R.id.picker_start_minutes, 4);
        sViewsWithIds.put(R.id.picker_start_dayPart, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.picker_end_day, 7);
        sViewsWithIds.put(R.id.picker_end_hours, 8);
        sViewsWithIds.put(R.id.picker_end_minutes, 9);
        sViewsWithIds.put(R.id.picker_end_dayPart, 10);
        sViewsWithIds.put(R.id.v_end_time_blocker, 11);
        sViewsWithIds.put(R.id.tv_end_time_no_time_picked, 12);
        sViewsWithIds.put(R.id.btn_select_end_time, 13);
        sViewsWithIds.put(R.id.guideline_vertical, 14);
    }

    public FragmentTimePickerSpinnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus fourteen mapped ids. A new id needs a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTimePickerSpinnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters are alphabetical while slots follow the map above, so the indices jump
        // around. For example, pickerEndDay is bindings[7] and pickerStartDay is bindings[2]. The
        // ConstraintLayout at bindings[0] becomes the root field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[7]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[10]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[8]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[9]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[2]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[5]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[3]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[11]
            );
        // Clears the root view's tag, then stores this binding as the root tag so the view can
        // lead back to it.
        this.root.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit set and a pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while bit 0x1 is set. executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole binding pass here.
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
