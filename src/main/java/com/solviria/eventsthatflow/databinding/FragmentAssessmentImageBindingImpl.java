/*
 * Fills the abstract image binding from an inflated view tree and keeps it in step with its
 * included question-title binding. The static tables tell mapBindings where each view sits in a
 * three-slot array: slot 0 is the root, slot 1 the included title, slot 2 the RecyclerView. A long
 * of dirty bits records pending work, bit 0 for a change in the title binding and bit 1 for a full
 * invalidation. Each bind pass clears the bits and then runs the title binding's own pending
 * bindings, because this layout binds no values of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class FragmentAssessmentImageBindingImpl extends FragmentAssessmentImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the three slots; the entry says that view slot 0, the root, holds one
        // include whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"question_title_layout"},
            new int[] {1},
            new int[] {R.layout.question_title_layout});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding tag of its own, so it is found by its id and stored in
        // slot 2.
        sViewsWithIds.put(R.id.rv_assessment_images, 2);
    }

    public FragmentAssessmentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled three-slot array that the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, for the included title
        // binding; onFieldChange relies on that id.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tag that marked the root for mapping, then stores this binding on the root
        // view so a later bind call on that view finds it.
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so the first pass runs even though no
        // value has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well; otherwise its views would not be refreshed
        // in the same pass.
        questionTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when either this binding has any dirty bit or the title binding still has work;
        // the lock guards the flag against concurrent writers.
        synchronized(this) {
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
        // Only local field 0, the title binding, is handled; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionTitleLayout((com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionTitleLayout(com.solviria.eventsthatflow.databinding.QuestionTitleLayoutBinding QuestionTitleLayout, int fieldId) {
        switch (fieldId) {
            // A change reported for the whole title binding sets bit 0 and returns true so a
            // rebind follows; a change to any single field of it is ignored.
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
            // The bits are cleared under the lock before the child runs, so a change that arrives
            // during the pass sets them again and is not lost.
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
