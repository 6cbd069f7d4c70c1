/*
 * Concrete binding for the free-text assessment layout. mapBindings fills three slots: slot 0 is
 * the root LinearLayout itself, slot 1 the question title include placed inside it, and slot 2 the
 * EditText found by id. Because slot 0 is both the layout root and the root field, there is no
 * separate root view field. No variables are bound, so the dirty flags only mark a title change or
 * a full refresh. A pass runs the title's pending bindings.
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

public class FragmentAssessmentFreeTextBindingImpl extends FragmentAssessmentFreeTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. The question title include sits inside slot 0, the root, and its binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"question_title_layout"},
            new int[] {1},
            new int[] {R.layout.question_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 2);
    }

    public FragmentAssessmentFreeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentFreeTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the question title. The root field receives slot 0, the same view the
        // layout was inflated with.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            );
        // this.root is the LinearLayout field, cleared of its binding tag. The next line's root is
        // the constructor parameter, which setRootTag marks with this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Called last because it touches questionTitleLayout, which the super constructor has just
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2. A later title change ORs in 0x1,
                // making 0x3.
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
        // Work pending only in the question title still makes this binding report pending.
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
                // Only local field 0, the question title, is observed, and any other id returns
                // false.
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
            // Clearing first means a title change during the pass sets its bit again, so another
            // pass follows instead of losing the change.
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
