/*
 * Concrete binding for the appointment request invite reason layout. Its static tables have
 * mapBindings fill a six-slot array: slot 0 is the root ConstraintLayout, slot 1 the included app
 * bar, and slots 2 to 5 the instruction text, progress bar, reason label and reason field, found
 * by id. No variables are bound, so the dirty flags only record an app bar change and a full
 * refresh. A bind pass only runs the app bar's pending bindings.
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

public class FragmentAppointmentRequestInviteReasonBindingImpl extends FragmentAppointmentRequestInviteReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, one per view or include listed below. The app bar include lives inside slot
        // 0, and its binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_request_instruction, 2);
        sViewsWithIds.put(R.id.apb_progress, 3);
        sViewsWithIds.put(R.id.tv_label_reason, 4);
        sViewsWithIds.put(R.id.et_reason, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAppointmentRequestInviteReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentRequestInviteReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field id 0 of the single local field is the app bar. The arguments follow constructor
        // parameter order, not slot order: apbProgress takes slot 3, etReason slot 5 and
        // tvLabelReason slot 4.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[3]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the binding tag that the layout put on the root view. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll touches appBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial all-ones flags with 0x2, the full-refresh bit. An
                // app bar change adds 0x1.
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar alone is enough to report true, even when this binding's own
        // flags are zero.
        if (appBar.hasPendingBindings()) {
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
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is the contained app bar binding, the only observed local field, so
                // other ids fall through to false.
                return onChangeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding AppBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Only a BR._all notice from the app bar marks it dirty. Other field ids are
                    // left unhandled.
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
            // Clearing before the child runs means a change that arrives during the pass sets its
            // bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
