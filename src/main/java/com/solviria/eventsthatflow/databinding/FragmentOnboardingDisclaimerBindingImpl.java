/*
 * Binds the onboarding disclaimer layout to its views and to the included logo layout's binding.
 * mapBindings places each view in a slot, and the constructor casts those slots into the parent's
 * fields. One dirty-flag word, guarded by the instance lock, records whether this binding or the
 * logo binding needs a rebind. invalidateAll, pending checks, lifecycle owners and rebinds are all
 * passed on to the logo binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;

public class FragmentOnboardingDisclaimerBindingImpl extends FragmentOnboardingDisclaimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots; the root in slot 0 includes layout_onboarding_cadence_logo, and
        // that layout's binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_onboarding_cadence_logo"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.layout_onboarding_cadence_logo});
        // Views with ids take slots 2 to 9; for example, button_disclaimer_accept maps to 4, so
        // bindings[4] is cast to Button and becomes buttonDisclaimerAccept.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textview_disclaimer_description, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textview_disclaimer_accept_description, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.button_disclaimer_accept, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_disclaimer_content, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textview_disclaimer_terms_and_condition, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.scroll_disclaimer_content, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textview_disclaimer_terms_and_condition_text, 8);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.progressbar_disclaimer, 9);
    }

    public FragmentOnboardingDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-slot array from the root using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: id 0 is the logo binding, which the parent constructor
        // registers through setContainedBinding and which onFieldChange later matches.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.ScrollViewWithReachedBottomListener) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // rootContainer is slot 0, the root itself; its tag is cleared, the binding is attached to
        // the root, and a first pass is scheduled.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x2 and also invalidates the logo binding,
                // so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        onboardingCadenceLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the logo binding counts as pending here too, even when this binding's
        // own flags are zero.
        if (onboardingCadenceLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The logo binding is given the same owner, so both follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        onboardingCadenceLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnboardingCadenceLogo((com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnboardingCadenceLogo(com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding OnboardingCadenceLogo, int fieldId) {
        // Only BR._all from the logo binding sets bit 0x1 and asks for a rebind; other field ids
        // return false.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the logo binding runs, so a change reported during its pass
        // marks this binding dirty again and is not lost.
        executeBindingsOn(onboardingCadenceLogo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onboardingCadenceLogo
        flag 1 (0x2L): null
    flag mapping end*/
}
