/*
 * Binds the confirm registration screen: static tables put the root in slot 0 of a nine-entry
 * array, an inner ConstraintLayout in slot 1, the included logo binding in slot 2 and six views
 * with ids in slots 3 to 8. The constructor passes these slots to the parent and keeps the
 * ConstraintLayout in a private field. No variables exist, so the dirty flags only drive
 * rebinding. Invalidation, pending checks, the lifecycle owner and each rebind pass are also sent
 * to the included logo binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityConfirmRegistrationBindingImpl extends ActivityConfirmRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 9 matches the array length given to mapBindings. The include sits inside
        // slot 1, the ConstraintLayout, and its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_login_logo"},
            new int[] {2},
            new int[] {R.layout.layout_login_logo});
        // These ids fill slots 3 to 8 and must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.welcome, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.send_message, 6);
        sViewsWithIds.put(R.id.sign_in, 7);
        sViewsWithIds.put(R.id.progress, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityConfirmRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine slots in a single walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the logo binding observed field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.solviria.eventsthatflow.databinding.LayoutLoginLogoBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The inner ConstraintLayout has no id in the table, so this field is the only reference
        // to it. Its mapping tag is cleared once mapping is done.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2). A nonzero value is enough to force one rebind pass.
                mDirtyFlags = 0x2L;
        }
        // The logo binding is invalidated too, so its views rebind in the same pass.
        includeLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in the logo binding counts as pending here, even when the local flags
        // are clear.
        if (includeLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so this returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included logo observes data under the same lifecycle as this
        // binding.
        includeLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the logo, is observed, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLogo((com.solviria.eventsthatflow.databinding.LayoutLoginLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLogo(com.solviria.eventsthatflow.databinding.LayoutLoginLogoBinding IncludeLogo, int fieldId) {
        // Only fieldId 0 marks flag 0. For example, 0x2 after invalidateAll becomes 0x3, and
        // executeBindings then resets it to 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so a change during the
            // pass sets a new flag and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the logo binding's pending work now, inside this pass.
        executeBindingsOn(includeLogo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLogo
        flag 1 (0x2L): null
        flag mapping end*/
}
