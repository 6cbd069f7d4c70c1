/*
 * Connects the activity_material_assessment view tree to the fields of its abstract binding and
 * keeps its two included bindings in step with it. The static tables tell mapBindings where each
 * tagged view, include and id-bearing view sits in a seven-slot array, and the constructor hands
 * those slots to the superclass. A long of dirty bits, guarded by synchronizing on this object,
 * records what must be rebound. onFieldChange sets a bit when an include reports a change,
 * invalidateAll sets bit 2, and executeBindings clears them all before rebinding both includes.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityMaterialAssessmentBindingImpl extends ActivityMaterialAssessmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 is the LinearLayout, 2 and 3 are the includes,
        // and 4 to 6 are the views found by id. This matches the 7 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The first argument is the slot of the parent view. So the app bar is included directly
        // inside the root (slot 0) and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {R.layout.appbar});
        // The counter layout is included inside the LinearLayout (slot 1), and its binding lands
        // in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"assessment_counter_layout"},
            new int[] {3},
            new int[] {R.layout.assessment_counter_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMaterialAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange. Each cast must follow the slot map above, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (com.solviria.eventsthatflow.databinding.AssessmentCounterLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[6]
            );
        // Clears the tags the layout left on these views, then setRootTag links the root view back
        // to this binding.
        this.linearLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first pending-binding pass covers this binding
        // and both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which no field maps to. That alone makes hasPendingBindings
                // true; the includes are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        includeAppBar.invalidateAll();
        assessmentCounterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when no bit is set on this
        // binding.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        if (assessmentCounterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is reported for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both includes observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
        assessmentCounterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is includeAppBar and 1 is assessmentCounterLayout. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
            case 1 :
                return onChangeAssessmentCounterLayout((com.solviria.eventsthatflow.databinding.AssessmentCounterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only field id 0 marks a change. For example, with the flags at 0 after a bind, an app
        // bar change leaves them at 0x1 and returns true. Any other field id leaves them untouched
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeAssessmentCounterLayout(com.solviria.eventsthatflow.databinding.AssessmentCounterLayoutBinding AssessmentCounterLayout, int fieldId) {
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
            // Flags are cleared before the includes run, so a change reported while they rebind
            // sets bits again and is not lost.
            mDirtyFlags = 0;
        }
        // Update IncludeAppBar
        executeBindingsOn(includeAppBar);
        // Update AssessmentCounterLayout
        executeBindingsOn(assessmentCounterLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Include AppBar
        flag 1 (0x2L): Assessment counter layout
        flag 2 (0x4L): null
    flag mapping end*/
}
