/*
 * Resolves the company-creation layout into a 27-slot array and drives rebinding for a screen
 * whose only bound content is its two included layouts. The static tables tell mapBindings which
 * view fills which slot, and the private constructor casts those slots into the parent's fields
 * and then calls invalidateAll. Dirty state lives in the mDirtyFlags bitmask, guarded by
 * synchronized(this). onFieldChange sets bits when an included binding reports a change,
 * hasPendingBindings reads them and also asks both children, and executeBindings clears them
 * before delegating to the children.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityCompanyCreateBindingImpl extends ActivityCompanyCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 27 slots are used as follows. Slot 0 is the root, slot 1 the inner LinearLayout,
        // slots 2 and 3 the included bindings, and slots 4 to 26 the views with ids. Slot 0
        // includes the app bar into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {R.layout.appbar});
        // The view in slot 1 includes the description section into slot 3, so that section sits
        // inside mboundView1 rather than directly under the root.
        sIncludes.setIncludes(1, 
            new String[] {"layout_company_create_description"},
            new int[] {3},
            new int[] {R.layout.layout_company_create_description});
        // Each id maps to its own slot from 4 to 26, and these match the indices the private
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
        sViewsWithIds.put(R.id.company_create_content, 5);
        sViewsWithIds.put(R.id.inputLayout_floatingLabel_companyName, 6);
        sViewsWithIds.put(R.id.edit_floatingLabel_companyName, 7);
        sViewsWithIds.put(R.id.inputLayout_floatingLabel_motto, 8);
        sViewsWithIds.put(R.id.edit_floatingLabel_motto, 9);
        sViewsWithIds.put(R.id.inputLayout_floatingLabel_website, 10);
        sViewsWithIds.put(R.id.edit_floatingLabel_website, 11);
        sViewsWithIds.put(R.id.inputLayout_floatingLabel_twitter, 12);
        sViewsWithIds.put(R.id.edit_floatingLabel_twitter, 13);
        sViewsWithIds.put(R.id.inputLayout_floatingLabel_instagram, 14);
        sViewsWithIds.put(R.id.edit_floatingLabel_instagram, 15);
        sViewsWithIds.put(R.id.inputLayout_floatingLabel_facebook, 16);
        sViewsWithIds.put(R.id.edit_floatingLabel_facebook, 17);
        sViewsWithIds.put(R.id.inputLayout_floatingLabel_linkedin, 18);
        sViewsWithIds.put(R.id.edit_floatingLabel_linkedin, 19);
        sViewsWithIds.put(R.id.recycler_people, 20);
        sViewsWithIds.put(R.id.recycler_groups, 21);
        sViewsWithIds.put(R.id.company_create_image_layout, 22);
        sViewsWithIds.put(R.id.company_create_imageAdd, 23);
        sViewsWithIds.put(R.id.company_create_image, 24);
        sViewsWithIds.put(R.id.company_create_text, 25);
        sViewsWithIds.put(R.id.progress, 26);
    }
    /**
     * Kept only so its tag can be cleared in the constructor; the public parent exposes no field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCompanyCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the slot array filled from sIncludes and
        // sViewsWithIds. The count 27 must equal the IncludedLayouts size and the highest slot
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of local observable fields, matching onFieldChange cases 0
        // (app bar) and 1 (description). Each cast slot must line up with both the parent's
        // parameter order and the tables; for example, slot 5 is the NestedScrollView registered
        // under R.id.company_create_content.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.solviria.eventsthatflow.databinding.LayoutCompanyCreateDescriptionBinding) bindings[3]
            );
        // The root and mboundView1 carry tags used during mapping, and these are cleared here.
        // setRootTag then tags the root with this binding so a later bind() on that view finds
        // this instance.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind pass runs executeBindings, which in turn
        // binds both included layouts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 (flag 2) stands for no field. It only keeps mDirtyFlags non-zero, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        includeAppBar.invalidateAll();
        sectionDescription.invalidateAll();
        // This schedules a rebind rather than running it now. The children were invalidated first,
        // so their flags are already set when the pass arrives.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked under the lock; each child is then asked in turn, and either one
        // pending is enough.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        if (sectionDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagated so both included layouts use the same lifecycle owner as this binding.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
        sectionDescription.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId, whatever variable holds.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the app bar and 1 is the description section. Any other id returns
        // false, meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
            case 1 :
                return onChangeSectionDescription((com.solviria.eventsthatflow.databinding.LayoutCompanyCreateDescriptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a single-property id
        // is ignored. For example, flags at 0 become 0x1, so hasPendingBindings turns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionDescription(com.solviria.eventsthatflow.databinding.LayoutCompanyCreateDescriptionBinding SectionDescription, int fieldId) {
        // The same rule applies to the description section, using bit 0x2.
        if (fieldId == BR._all) {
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
            // Flags are cleared before the children run, so a change reported during their
            // execution sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding writes no view of its own; its whole pass is running each included
        // binding's pending work.
        executeBindingsOn(includeAppBar);
        executeBindingsOn(sectionDescription);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): sectionDescription
        flag 2 (0x4L): null
    flag mapping end*/
}
