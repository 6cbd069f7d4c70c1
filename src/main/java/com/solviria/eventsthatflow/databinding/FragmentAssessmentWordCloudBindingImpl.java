/*
 * Concrete binding for the word-cloud assessment layout. A static table assigns the include and
 * the id-only views to slots in a 9-slot array. mapBindings fills that array from the view tree
 * once, and the private constructor hands the slots to the abstract parent. The only observed
 * field is the nested question-title binding, so the dirty mask uses two bits: 0x1 for a change
 * reported by that child and 0x2 for a full invalidation. invalidateAll, onFieldChange and
 * hasPendingBindings set or read the mask under the instance lock. executeBindings clears the mask
 * and then rebinds the child.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentAssessmentWordCloudBindingImpl extends FragmentAssessmentWordCloudBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots cover the root FrameLayout (0), the LinearLayout (1), the tag container (2),
        // the include (3) and the five id-only views (4 to 8).
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 1, and its binding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"question_title_layout"},
            new int[] {3},
            new int[] {R.layout.question_title_layout});
        // Each slot number here must match the index cast in the private constructor. For example,
        // btn_word_cloud_assessment_add at 7 becomes the Button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_word_cloud_assessment_label, 4);
        sViewsWithIds.put(R.id.tv_word_cloud_assessment_counter, 5);
        sViewsWithIds.put(R.id.et_word_cloud_assessment_input, 6);
        sViewsWithIds.put(R.id.btn_word_cloud_assessment_add, 7);
        sViewsWithIds.put(R.id.view_word_cloud_assessment_line, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAssessmentWordCloudBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentWordCloudBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        // Clearing these tags removes the markers mapBindings used to locate the views, so the
        // views no longer carry them after mapping.
        this.flWordCloudAssessmentTagContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.root.setTag(null);
        // setRootTag marks the root view so that a later bind on the same view can find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The child binding has its own flags and is
                // invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        questionTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this mask or the child binding has work. The child is
            // checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (questionTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored. Nothing is stored, and the result is true even
        // for an unknown id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings follow one lifecycle.
        questionTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included question title binding, is observed. Any other
                // id falls through and returns false.
                return onChangeQuestionTitleLayout((com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTitleLayout(com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding QuestionTitleLayout, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        // Setting bit 0x1 and returning true tells the base class the change
                        // matters, so a rebind gets scheduled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the child runs, so a change arriving during the child's
            // rebind sets it again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(questionTitleLayout);
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
