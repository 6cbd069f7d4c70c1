/*
 * Fills the abstract scale binding from an inflated tree, using a nine-slot array that mapBindings
 * fills. Slot 0 is a ScrollView at the top, slot 1 the ConstraintLayout stored as root, slot 2 the
 * title binding, and slots 3 to 8 the views found by id. Dirty bit 0 tracks changes in the title
 * binding and bit 1 a full invalidation. Binding passes clear the bits and run only the title
 * binding's work, as this layout sets no values of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class FragmentAssessmentScaleBindingImpl extends FragmentAssessmentScaleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots; view slot 1, the ConstraintLayout, holds the one include, whose binding goes
        // into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"question_title_layout"},
            new int[] {2},
            new int[] {R.layout.question_title_layout});
        sViewsWithIds = new SparseIntArray();
        // The labels take slots 3, 4 and 5, the Group 6, the container 7 and the recycler 8; the
        // constructor reads the same indexes.
        sViewsWithIds.put(R.id.label_first, 3);
        sViewsWithIds.put(R.id.label_last, 4);
        sViewsWithIds.put(R.id.label_select, 5);
        sViewsWithIds.put(R.id.label_group, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAssessmentScaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled nine-slot array that the private constructor casts into
        // the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field id 0 for the title binding; the casts follow the
        // parent constructor's argument order, for example slot 7 first as container.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The ScrollView at slot 0 is the real top view but has no public field, so it is kept
        // here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Both the ScrollView and the ConstraintLayout carried mapping tags that are cleared once
        // mapped.
        this.root.setTag(null);
        setRootTag(root);
        // Forces the first binding pass so the title layout is bound on creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any earlier bits and leaves only the full-invalidate bit
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the title binding too makes both refresh in the same pass.
        questionTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is set, or if the title binding has unexecuted
            // work.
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
        // Stores nothing; every variable id and value is accepted and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Listener for invalidate require lifecycle owner
        questionTitleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionTitleLayout((com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTitleLayout(com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding QuestionTitleLayout, int fieldId) {
        switch (fieldId) {
            // A whole-binding change sets bit 0 and asks for a rebind; changes to single fields
            // are ignored.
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
            // Clearing first, under the lock, lets a change during the title's execution mark this
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // executeBindingsOn(variable) on child component
        executeBindingsOn(questionTitleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): questionTitleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
