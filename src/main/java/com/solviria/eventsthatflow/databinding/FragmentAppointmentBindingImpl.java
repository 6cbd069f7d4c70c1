/*
 * Concrete binding for fragment_appointment. A static table maps each view id to a slot number,
 * mapBindings walks the root once to fill an 18-slot array, and the private constructor hands
 * those slots to the parent's fields in the parent's parameter order. The layout has no variables
 * or observed fields, so binding work reduces to a single dirty flag. invalidateAll sets the flag
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set. Every read and write of the flag happens inside synchronized(this).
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

public class FragmentAppointmentBindingImpl extends FragmentAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root FrameLayout, so ids start at 1, and the constructor's casts
        // must agree with these numbers. For example, R.id.status goes into slot 3, and
        // bindings[3] is then cast to the status TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootContent, 1);
        sViewsWithIds.put(R.id.appointmentName, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.customerDetail, 6);
        sViewsWithIds.put(R.id.viewDetail, 7);
        sViewsWithIds.put(R.id.contactOrganizer, 8);
        sViewsWithIds.put(R.id.contactEmailButton, 9);
        sViewsWithIds.put(R.id.contactEmailClick, 10);
        sViewsWithIds.put(R.id.contactMessageButton, 11);
        sViewsWithIds.put(R.id.contactMessageClick, 12);
        sViewsWithIds.put(R.id.contactPhoneButton, 13);
        sViewsWithIds.put(R.id.contactPhoneClick, 14);
        sViewsWithIds.put(R.id.progressBarContactLoad, 15);
        sViewsWithIds.put(R.id.footer, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot 0 plus the 17 ids registered above; the count must cover every index
        // put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty switch in onFieldChange, since no observable
        // field is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.solviria.eventsthatflow.ui.widget.AppLocationView) bindings[5]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The root has no id and is found by its layout tag. Clearing that tag and then calling
        // setRootTag leaves this binding stored on the root, so a later lookup on the same view
        // finds it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, the one with no source expression, and setting it marks
                // the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id, known or not, yields true and leaves the state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so every change is reported as not
        // affecting this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate. The views keep
            // whatever their owner sets on them directly.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
