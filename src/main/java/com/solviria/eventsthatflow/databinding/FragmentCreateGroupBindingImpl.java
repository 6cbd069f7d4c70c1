/*
 * Binds the create-group layout without any layout variables. The public constructor walks the
 * inflated tree once with mapBindings into 18 slots: slot 0 is the root FrameLayout and slots 1 to
 * 17 are the views listed in sViewsWithIds. The private constructor then casts each slot into the
 * matching parent field. State is a single dirty bit: invalidateAll sets it and executeBindings
 * clears it without touching any view.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentCreateGroupBindingImpl extends FragmentCreateGroupBinding {

    /**
     * The layout has no includes, so mapBindings resolves only the views with ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's slot must match the cast in the private constructor; for example R.id.progress
        // goes to slot 17, which is cast to AppProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.type_header, 2);
        sViewsWithIds.put(R.id.s_create_channel_type, 3);
        sViewsWithIds.put(R.id.row_public, 4);
        sViewsWithIds.put(R.id.public_header, 5);
        sViewsWithIds.put(R.id.check_public, 6);
        sViewsWithIds.put(R.id.row_private, 7);
        sViewsWithIds.put(R.id.private_header, 8);
        sViewsWithIds.put(R.id.check_private, 9);
        sViewsWithIds.put(R.id.textInputLayout_name, 10);
        sViewsWithIds.put(R.id.editText_name, 11);
        sViewsWithIds.put(R.id.line_name, 12);
        sViewsWithIds.put(R.id.channel_name_limit_hint, 13);
        sViewsWithIds.put(R.id.textInputLayout_purpose, 14);
        sViewsWithIds.put(R.id.editText_purpose, 15);
        sViewsWithIds.put(R.id.line_purpose, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the root slot plus the highest view slot, 17, so every index put in
        // sViewsWithIds fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no objects, so onFieldChange has no
        // fields to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.solviria.eventsthatflow.ui.widget.SwitchWithText) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout's root. Its tag is cleared before setRootTag tags the root with
        // this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass is queued rather than run here, and the dirty field starts as all ones,
        // so the binding reports pending from construction until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind, so the field is assigned rather
                // than ORed.
                mDirtyFlags = 0x1L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
