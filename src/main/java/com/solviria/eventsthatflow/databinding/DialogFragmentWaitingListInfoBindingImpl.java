/*
 * Implements the waiting-list info dialog binding by locating its nine views, a LinearLayout root
 * plus eight id'd descendants, in one mapBindings call at construction. Each slot is cast to the
 * parent's field type and passed in parameter order, while the root is kept privately as
 * mboundView0. The dirty flag is the only runtime state: it starts at all ones, drops to 1 when
 * the constructor invalidates, and returns to 0 once executeBindings runs.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class DialogFragmentWaitingListInfoBindingImpl extends DialogFragmentWaitingListInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight ids fill slots 1 to 8 and the root takes slot 0, which gives the array length of 9
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedule_header_bg, 1);
        sViewsWithIds.put(R.id.schedule_dialog_iv_picture, 2);
        sViewsWithIds.put(R.id.schedule_dialog_tv_label, 3);
        sViewsWithIds.put(R.id.check_box, 4);
        sViewsWithIds.put(R.id.tv_wait_list_info_title, 5);
        sViewsWithIds.put(R.id.schedule_dialog_tv_text, 6);
        sViewsWithIds.put(R.id.schedule_dialog_bg_footer, 7);
        sViewsWithIds.put(R.id.schedule_dialog_btn_ok, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogFragmentWaitingListInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogFragmentWaitingListInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // check_box sits in slot 4 but is the first argument, because the parent's parameters are
        // listed in alphabetical name order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            );
        // Slot 0 is the root, so this cast throws ClassCastException if the layout's top element
        // is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change needs a rebind. With a local
        // field count of 0, no fields are watched at all.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
