/*
 * Builds the activity_registration binding by mapping an inflated tree into 28 slots and tracking
 * staleness in a dirty-flag word. The id table assigns each view with an id to a slot from 2 to
 * 27; the include table places the register logo binding in slot 1; slot 0 is the root
 * FrameLayout. The private constructor casts those slots into the base fields in alphabetical
 * order and keeps the root privately. All refresh work is forwarded to the logo binding, since
 * this layout has no variables of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 slots: root 0, logo include 1, then 26 id slots from 2 to 27, matching the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login_logo_register"},
            new int[] {1},
            new int[] {R.layout.layout_login_logo_register});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
        // root_container takes slot 3, not slot 0, so the field built from it is an inner
        // NestedScrollView.
        sViewsWithIds.put(R.id.root_container, 3);
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.tilFirstName, 5);
        sViewsWithIds.put(R.id.first_name, 6);
        sViewsWithIds.put(R.id.tilLastName, 7);
        sViewsWithIds.put(R.id.last_name, 8);
        sViewsWithIds.put(R.id.tilEmailAddress, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.invalidateEmail, 11);
        sViewsWithIds.put(R.id.tilPassword, 12);
        sViewsWithIds.put(R.id.password, 13);
        sViewsWithIds.put(R.id.showPassword, 14);
        sViewsWithIds.put(R.id.passwordValidationContainer, 15);
        sViewsWithIds.put(R.id.showPasswordValidLength, 16);
        sViewsWithIds.put(R.id.showPasswordValidUpper, 17);
        sViewsWithIds.put(R.id.showPasswordValidNumber, 18);
        sViewsWithIds.put(R.id.showPasswordValidSymbol, 19);
        sViewsWithIds.put(R.id.tilConfirmPassword, 20);
        sViewsWithIds.put(R.id.confirmPassword, 21);
        sViewsWithIds.put(R.id.showConfirmPassword, 22);
        sViewsWithIds.put(R.id.showConfirmPasswordMatch, 23);
        sViewsWithIds.put(R.id.create, 24);
        sViewsWithIds.put(R.id.goToLogin, 25);
        sViewsWithIds.put(R.id.textTermsPrivacy, 26);
        sViewsWithIds.put(R.id.progress, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.confirmPassword maps to slot 21, and slot 21 is cast to EditText and
        // passed as the second view argument, confirmPassword. The 1 reserves a local field for
        // the logo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[24]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (com.solviria.eventsthatflow.databinding.LayoutLoginLogoRegisterBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            );
        // The root FrameLayout has no id in the table and no base field, so it is held here and
        // its mapping tag is cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the field-free stale flag; the logo is invalidated separately before the
                // rebind is requested.
                mDirtyFlags = 0x2L;
        }
        includeLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the logo make this binding pending too.
        if (includeLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the register logo binding; unknown ids yield false.
                return onChangeIncludeLogo((com.solviria.eventsthatflow.databinding.LayoutLoginLogoRegisterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLogo(com.solviria.eventsthatflow.databinding.LayoutLoginLogoRegisterBinding IncludeLogo, int fieldId) {
        // fieldId 0 means the whole logo binding changed, which sets flag 0x1L; other field ids
        // are not tracked.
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
            // Flags are reset before the logo runs, so a change raised while it is binding is not
            // lost to this reset.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLogo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLogo
        flag 1 (0x2L): null
    flag mapping end*/
}
