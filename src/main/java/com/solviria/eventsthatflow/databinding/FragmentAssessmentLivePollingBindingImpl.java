/*
 * Fills the abstract live-polling binding from an inflated view tree, using a nine-slot array that
 * mapBindings fills. Slot 0 is the root coordinator, slot 1 the linear layout holding the include,
 * slot 2 the counter binding, and slots 3 to 8 the views found by id. Dirty bit 0 records a change
 * in the counter binding and bit 1 a full invalidation. Each bind pass clears the bits and runs
 * the counter's pending bindings, since this layout binds no values itself.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class FragmentAssessmentLivePollingBindingImpl extends FragmentAssessmentLivePollingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; view slot 1, the linear layout, contains one include whose binding
        // goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"assessment_counter_layout"},
            new int[] {2},
            new int[] {R.layout.assessment_counter_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot: for example, the action button's id puts it in slot 7, which
        // the constructor casts to Button.
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.app_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
        sViewsWithIds.put(R.id.action_button, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentAssessmentLivePollingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the nine-slot array that the private constructor casts into the
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentLivePollingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field id 0 for the counter binding; the arguments follow
        // the parent constructor's order, not slot order, for example slot 7 comes first as
        // actionButton.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.solviria.eventsthatflow.databinding.AssessmentCounterLayoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[8]
            , (com.solviria.eventsthatflow.ui.component.material.livepolling.LivePollingAppToolbar) bindings[5]
            );
        // The linear layout and the root carry binding tags instead of ids; clearing them leaves
        // the views' tag slots free.
        this.linearLayout.setTag(null);
        // The root coordinator has no public field in the parent, so this class holds it
        // privately.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the counter binding is bound without any value being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-invalidate bit 0x2 instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        // The counter binding is invalidated too, so both refresh in the same pass.
        assessmentCounterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any dirty bit, or while the counter binding still has
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assessmentCounterLayout.hasPendingBindings()) {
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
        assessmentCounterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the counter binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAssessmentCounterLayout((com.solviria.eventsthatflow.databinding.AssessmentCounterLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssessmentCounterLayout(com.solviria.eventsthatflow.databinding.AssessmentCounterLayoutBinding AssessmentCounterLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change sets bit 0 and triggers a rebind; a change to any single
            // field returns false.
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
            // Bits are cleared under the lock first, so a change that arrives while the counter
            // executes marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // executeBindingsOn(variable) on child component
        executeBindingsOn(assessmentCounterLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assessmentCounterLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
