/*
 * Implements the hide-event-menu dialog binding by locating its root and ten id'd views in a
 * single mapBindings call with an eleven-slot array. Each slot is cast to the parent's parameter
 * type, and the root is kept privately, with its tag cleared, before the binding registers itself
 * on it. The remaining overrides only maintain a dirty flag, since there are no variables to set
 * and no observed fields to react to.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.solviria.eventsthatflow.R;

public class DialogFragmentHideEventMenuBindingImpl extends DialogFragmentHideEventMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the mapBindings array. For example, v_hide_menu_header_bg
        // at 1 becomes vHideMenuHeaderBg, the ninth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_hide_menu_header_bg, 1);
        sViewsWithIds.put(R.id.v_hide_menu_header, 2);
        sViewsWithIds.put(R.id.ll_hide_menu_convent, 3);
        sViewsWithIds.put(R.id.tv_hide_menu_title, 4);
        sViewsWithIds.put(R.id.tv_hide_menu_message, 5);
        sViewsWithIds.put(R.id.v_hide_menu_line, 6);
        sViewsWithIds.put(R.id.sb_hide_menu_switch_button, 7);
        sViewsWithIds.put(R.id.v_hide_menu_footer, 8);
        sViewsWithIds.put(R.id.tv_hide_menu_close, 9);
        sViewsWithIds.put(R.id.tv_hide_menu_btn_ok, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogFragmentHideEventMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogFragmentHideEventMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, so the table and this list must change together. Slot 7, for
        // instance, must stay the SwitchButton, or the cast fails at runtime.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (SwitchButton) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[8]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invoked after the tag work, so the pass it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now. Until that pass
        // runs, hasPendingBindings reports true.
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
            // Accepts every variable id and stores nothing, so a caller setting a variable gets
            // true back with no effect on the views.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
