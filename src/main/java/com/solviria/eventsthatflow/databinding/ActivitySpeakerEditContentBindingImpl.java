/*
 * Looks up the sixteen form views of the speaker edit content layout by id and keeps a single
 * dirty bit. The id table numbers the views in pairs, each TextInputLayout followed by its
 * EditText, from slot 1 to slot 16, with slot 0 the LinearLayout root. mapBindings fills an array
 * of 17, and the private constructor casts each slot into the parent's parameter order. There are
 * no includes, variables or observed fields, so invalidateAll only schedules a pass and
 * executeBindings only clears the flag.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivitySpeakerEditContentBindingImpl extends ActivitySpeakerEditContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Odd slots hold a TextInputLayout and the next even slot holds its EditText. The pairs
        // run in this order: first name, last name, title, degree, company, city, email address,
        // bio.
        sViewsWithIds.put(R.id.textInputLayoutSpeakerFirstName, 1);
        sViewsWithIds.put(R.id.editSpeakerFirstName, 2);
        sViewsWithIds.put(R.id.textInputLayoutSpeakerLastName, 3);
        sViewsWithIds.put(R.id.editSpeakerLastName, 4);
        sViewsWithIds.put(R.id.textInputLayoutSpeakerTitle, 5);
        sViewsWithIds.put(R.id.editSpeakerTitle, 6);
        sViewsWithIds.put(R.id.textInputLayoutSpeakerDegree, 7);
        sViewsWithIds.put(R.id.editSpeakerDegree, 8);
        sViewsWithIds.put(R.id.textInputLayoutSpeakerCompany, 9);
        sViewsWithIds.put(R.id.editSpeakerCompany, 10);
        sViewsWithIds.put(R.id.textInputLayoutSpeakerCity, 11);
        sViewsWithIds.put(R.id.editSpeakerCity, 12);
        sViewsWithIds.put(R.id.textInputLayoutSpeakerEmailAddress, 13);
        sViewsWithIds.put(R.id.editSpeakerEmailAddress, 14);
        sViewsWithIds.put(R.id.textInputLayoutSpeakerBio, 15);
        sViewsWithIds.put(R.id.editSpeakerBio, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySpeakerEditContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root plus the 16 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySpeakerEditContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there is no observed slot, so onFieldChange never
        // receives one it handles. The casts reorder the slots into the parent's alphabetical
        // order. For example, bio's EditText is slot 16 and its layout is slot 15, one below each
        // text field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root child's tag after mapping, so the view keeps no tag from the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Setting it marks the binding as pending until
                // executeBindings runs.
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
        // Any variable id is reported as set and nothing is stored, since the layout declares
        // none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the base class receives the owner, because there is no included binding to forward
        // it to.
        super.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every call returns false and no change ever triggers a
        // rebind.
        switch (localFieldId) {

        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view property is bound to an
            // expression.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): null
    flag mapping end*/
}
