/*
 * Wires the language-selection onboarding layout to its views and to two nested bindings, a logo
 * include and a footer include. The constructor resolves the tagged views into a seven-slot array,
 * hands them to the parent class and calls invalidateAll to schedule the first pass. Pending work
 * is one bit mask guarded by the instance lock. A change in either include sets that include's
 * bit, and executeBindings clears the mask and rebinds both includes; this is the only binding
 * work, since the layout declares no variables.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class FragmentOnboardingSelectLanguageBindingImpl extends FragmentOnboardingSelectLanguageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the includes at 1 and 2, and the id-bearing views at 3 to 6;
        // mapBindings below must be given the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 holds both includes, with the logo binding going to slot 1 and the
        // footer binding to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_onboarding_cadence_logo", "onboarding_footer"},
            new int[] {1, 2},
            new int[] {R.layout.layout_onboarding_cadence_logo, R.layout.onboarding_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.language_list, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    public FragmentOnboardingSelectLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingSelectLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, one per include, matching the two ids
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.solviria.eventsthatflow.databinding.OnboardingFooterBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root's layout tag is cleared once resolved, and setRootTag then ties this binding to
        // the root view.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the whole layout and overwrites any include bits; no include bit needs
                // keeping because executeBindings rebinds both includes whatever the mask holds.
                mDirtyFlags = 0x4L;
        }
        onboardingCadenceLogo.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (onboardingCadenceLogo.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        onboardingCadenceLogo.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the logo include and 1 is the footer; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeOnboardingCadenceLogo((com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding) object, fieldId);
            case 1 :
                return onChangeFooter((com.solviria.eventsthatflow.databinding.OnboardingFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnboardingCadenceLogo(com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding OnboardingCadenceLogo, int fieldId) {
        // Only field id 0 marks this binding dirty; from a mask of 0x4, a logo change gives 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.solviria.eventsthatflow.databinding.OnboardingFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is reset before the includes run, so a change arriving mid-pass sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(onboardingCadenceLogo);
        executeBindingsOn(footer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so the value is ignored and true is returned for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onboardingCadenceLogo
        flag 1 (0x2L): footer
        flag 2 (0x4L): null
    flag mapping end*/
}
