/*
 * Concrete binding for the new-customer form. The public constructor walks the view tree once
 * through mapBindings, and the private constructor hands the found views to the parent in the
 * parent's parameter order. The layout binds no expressions and watches no fields, so the
 * dirty-flag cycle is minimal: invalidateAll sets one bit and schedules a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings only clears the flags.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class ActivityCustomerNewContentBindingImpl extends ActivityCustomerNewContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot table for mapBindings. Slot 0 is kept for the root, so the ids take slots 1 to 26,
        // and each input layout id sits just before the edit text id that has the same field name.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerPrefix, 1);
        sViewsWithIds.put(R.id.editTextNewCustomerPrefix, 2);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerFirstName, 3);
        sViewsWithIds.put(R.id.editTextNewCustomerFirstName, 4);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerLastName, 5);
        sViewsWithIds.put(R.id.editTextNewCustomerLastName, 6);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerTitle, 7);
        sViewsWithIds.put(R.id.editTextNewCustomerTitle, 8);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerEmail, 9);
        sViewsWithIds.put(R.id.editTextNewCustomerEmail, 10);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerPhone, 11);
        sViewsWithIds.put(R.id.editTextNewCustomerPhone, 12);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerAffiliation, 13);
        sViewsWithIds.put(R.id.editTextNewCustomerAffiliation, 14);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerAffiliationAddress1, 15);
        sViewsWithIds.put(R.id.editTextNewCustomerAffiliationAddress1, 16);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerAffiliationAddress2, 17);
        sViewsWithIds.put(R.id.editTextNewCustomerAffiliationAddress2, 18);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerAssistantName, 19);
        sViewsWithIds.put(R.id.editTextNewCustomerAssistantName, 20);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerAssistantEmail, 21);
        sViewsWithIds.put(R.id.editTextNewCustomerAssistantEmail, 22);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerAssistantPhone, 23);
        sViewsWithIds.put(R.id.editTextNewCustomerAssistantPhone, 24);
        sViewsWithIds.put(R.id.textInputLayoutNewCustomerBiography, 25);
        sViewsWithIds.put(R.id.editTextNewCustomerBiography, 26);
    }

    public ActivityCustomerNewContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root plus the 26 ids in sViewsWithIds. With a count below 27, the put for
        // slot 26 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerNewContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing here is observed. The casts follow the parent's
        // parameter order, not slot order: the first argument is slot 14, the affiliation edit
        // text, and the root LinearLayout in slot 0 comes after all thirteen edit texts.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Drops the tag the root view carried in the layout, now that mapping has read it.
        this.newCustomerLayout.setTag(null);
        // Attaches this binding to the root view, so that view can later be traced back to this
        // instance.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call replaces
        // it with bit 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other bits. The same monitor guards every read and
                // write of mDirtyFlags.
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
        // No variables in this layout: any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no change is ever reported here. Returning false means no
        // rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound to data, so running bindings only marks the binding
        // clean. hasPendingBindings then stays false until the next invalidateAll.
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
