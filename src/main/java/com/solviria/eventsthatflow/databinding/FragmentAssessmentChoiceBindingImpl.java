/*
 * Concrete binding for the assessment choice layout. mapBindings fills four slots: slot 0 is the
 * root ScrollView, and slot 1 is the LinearLayout kept in the root field. The question title
 * include inside slot 1 binds into slot 2, and the RecyclerView found by id fills slot 3. Without
 * variables of its own, the binding only tracks a title change and a full refresh in its dirty
 * flags. Each pass runs the title binding's pending work.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class FragmentAssessmentChoiceBindingImpl extends FragmentAssessmentChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. setIncludes(1, ...) places the question title include inside the
        // LinearLayout in slot 1, not inside the root, and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"question_title_layout"},
            new int[] {2},
            new int[] {R.layout.question_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAssessmentChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is id 0, the question title binding. The field root gets slot 1,
        // not slot 0, so it is the inner LinearLayout rather than the ScrollView passed in as
        // root.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 0 and 1 are not in sViewsWithIds and are located through their binding tags, so
        // both tags are cleared here. setRootTag then records this binding on the ScrollView.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones flags with 0x2. A question title change ORs in
                // 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        questionTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when only the question title has pending work and this binding's own flags
        // are zero.
        if (questionTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        questionTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the question title binding registered in the base constructor,
                // and no other id is handled.
                return onChangeQuestionTitleLayout((com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTitleLayout(com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding QuestionTitleLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
            // Cleared before the title runs, so a change reported during that pass sets a bit
            // again and is picked up later.
            mDirtyFlags = 0;
        }
        executeBindingsOn(questionTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
