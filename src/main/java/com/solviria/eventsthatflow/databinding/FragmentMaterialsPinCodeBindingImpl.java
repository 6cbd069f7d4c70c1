/*
 * Binds the PIN code layout to its root and its eight views with ids. There are no variables,
 * includes or observed fields, so after construction the only state is a single dirty bit.
 * invalidateAll sets that bit and executeBindings clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMaterialsPinCodeBindingImpl extends FragmentMaterialsPinCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 1 to 8 and slot 0 is the root; sIncludes stays null because
        // nothing is included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tv_passcode_label, 1);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.et_pin_first, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.et_pin_second, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.et_pin_third, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.et_pin_fourth, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.tv_pin_icorrect, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.guidelineVertical, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.guidelineBase, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMaterialsPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMaterialsPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position in the parent's parameter order, not in id order: bindings[2]
        // (et_pin_first) is the first EditText argument and bindings[5] (et_pin_fourth) is the
        // second. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The root has no public field, so it is kept as mboundView0, and its tag is cleared
        // before setRootTag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so hasPendingBindings returns true until the next
                // executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
