/*
 * Binds the welcome onboarding layout by resolving its nine tagged views, keeping the two unnamed
 * containers privately and driving the single logo include. A change reported by the include sets
 * one bit in a mask guarded by the instance lock. executeBindings clears the mask and rebinds the
 * include; this is all the binding work, since the layout has no variables. The constructor ends
 * with invalidateAll, which schedules the first pass.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class FragmentOnboardingWelcomeBindingImpl extends FragmentOnboardingWelcomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the two containers at 0 and 1, the logo include at 2, and six id-bearing
        // views at 3 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the container in slot 1 rather than the root, so its parent
        // index is 1.
        sIncludes.setIncludes(1, 
            new String[] {"layout_onboarding_cadence_logo"},
            new int[] {2},
            new int[] {R.layout.layout_onboarding_cadence_logo});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.bpTextView_onboarding_welcome_title, 6);
        sViewsWithIds.put(R.id.bpTextView_onboarding_welcome_text, 7);
        sViewsWithIds.put(R.id.bpButton_onboarding_welcome_setup_profile, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This inner container has no public field; in this class it is used only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentOnboardingWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the logo include. Arguments follow the parent constructor's
        // order, not slot order; for example, the button comes from slot 8 and the start guideline
        // from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout and replaces any pending logo bit, since
                // executeBindings rebinds the include regardless of which bits are set.
                mDirtyFlags = 0x2L;
        }
        imageViewOnboardingWelcomeLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (imageViewOnboardingWelcomeLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageViewOnboardingWelcomeLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImageViewOnboardingWelcomeLogo((com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageViewOnboardingWelcomeLogo(com.solviria.eventsthatflow.databinding.LayoutOnboardingCadenceLogoBinding ImageViewOnboardingWelcomeLogo, int fieldId) {
        // Only field id 0 sets bit 0x1; from 0x2 the mask becomes 0x3 and stays nonzero until the
        // next pass.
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
            // Clearing before the include runs means a change arriving during the pass sets a new
            // bit instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(imageViewOnboardingWelcomeLogo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; the value is dropped and true is returned for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageViewOnboardingWelcomeLogo
        flag 1 (0x2L): null
    flag mapping end*/
}
