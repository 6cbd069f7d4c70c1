/*
 * Connects the appointment-conflict dialog layout to typed view fields by walking the view tree
 * once, when the binding is constructed. The public constructor asks mapBindings for a twelve-slot
 * array using the static id-to-slot table. The private constructor then casts each slot to the
 * type the superclass expects and keeps the root ConstraintLayout. No variables or observable
 * fields exist, so the cycle of invalidateAll, requestRebind and executeBindings ends only in
 * clearing the dirty flag.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public class DialogFragmentAppointmentAceptConflictBindingImpl extends DialogFragmentAppointmentAceptConflictBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root layout, so the ids start at 1. The highest slot used is 11,
        // which is why mapBindings is given a size of 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.accept, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.footer, 8);
        sViewsWithIds.put(R.id.update, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogFragmentAppointmentAceptConflictBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAppointmentAceptConflictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the alphabetical order of the ids, not slot order: slot 6 (accept)
        // comes first and slot 10 (cancel) second. The leading 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (View) bindings[8]
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (View) bindings[7]
            , (RecyclerView) bindings[5]
            , (AppProgressBar) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root view, so later
        // lookups on that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is scheduled only after every field is assigned. It also
        // replaces the all-ones starting value of mDirtyFlags with 1.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset here, because there are no expressions to apply to the views.
            // After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
