/*
 * Binds the customer-attendance-add layout, which embeds the appbar layout as a child binding.
 * mapBindings fills 15 slots: slot 0 is the root ConstraintLayout (mainContent), slot 1 the
 * included appbar binding, and slots 2 to 14 the views with ids. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the appbar child. A change of the whole
 * child, reported as local field 0, sets dirty bit 0x1, while bit 0x2 marks a full rebind.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentCustomerAttendanceAddBindingImpl extends FragmentCustomerAttendanceAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 15 matches the slot count passed to mapBindings. setIncludes(0, ...) places the
        // include under the view in slot 0, and the layout tagged "appbar" becomes slot 1, built
        // from R.layout.appbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
            , new String[] {"appbar"}
            , new int[] {1}
            , new int[] {R.layout.appbar});
        // Views with ids start at slot 2 because the include takes slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_selected_customer_label, 2);
        sViewsWithIds.put(R.id.customer_icon, 3);
        sViewsWithIds.put(R.id.tv_customer_name, 4);
        sViewsWithIds.put(R.id.tv_customer_title, 5);
        sViewsWithIds.put(R.id.tv_customer_affiliation, 6);
        sViewsWithIds.put(R.id.v_top_separator, 7);
        sViewsWithIds.put(R.id.fl_attending, 8);
        sViewsWithIds.put(R.id.iv_attending, 9);
        sViewsWithIds.put(R.id.v_middle_separator, 10);
        sViewsWithIds.put(R.id.fl_not_attending, 11);
        sViewsWithIds.put(R.id.iv_not_attending, 12);
        sViewsWithIds.put(R.id.v_bottom_separator, 13);
        sViewsWithIds.put(R.id.progress_customer_attendance, 14);
    }

    public FragmentCustomerAttendanceAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerAttendanceAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0, which onFieldChange maps to the
        // appbar binding.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            );
        // The root is slot 0, which is also the mainContent field, so its tag is cleared through
        // that field before setRootTag tags the root with this binding.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, and bit 0x1, which records appbar changes, is
                // left clear.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also reaches the included appbar views.
        appbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags at zero, this binding reports pending while the appbar child
        // still has a pass to run.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down, so the included binding runs under the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the appbar child; any other id returns false.
                return onChangeAppbar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.solviria.eventsthatflow.databinding.AppbarBinding Appbar, int fieldId) {
        // Only fieldId 0, a change of the whole child, sets bit 0x1 and returns true. Other ids
        // leave the flags untouched.
        switch (fieldId) {
            // 0 means the whole included binding changed
            case 0: {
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
            // The flags are cleared first and then the child's pending pass runs. The layout has
            // no expressions of its own, so the appbar is the only work done.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): null
    flag mapping end*/
}
