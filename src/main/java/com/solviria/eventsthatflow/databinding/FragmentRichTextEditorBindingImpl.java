/*
 * Concrete binding for the rich text editor layout. At construction it walks the view tree once
 * and collects the root plus twelve id-mapped views into an array by fixed slot. It then hands
 * those slots to the parent constructor. The layout binds no expressions, so one dirty bit only
 * records that a rebind was requested, and a binding pass clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class FragmentRichTextEditorBindingImpl extends FragmentRichTextEditorBinding {

    /**
     * No layouts are included, so the tree walk needs no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, which is why numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_editor_editor, 1);
        sViewsWithIds.put(R.id.hs_editor_buttons_container, 2);
        sViewsWithIds.put(R.id.ll_buttons, 3);
        sViewsWithIds.put(R.id.ib_editor_bold, 4);
        sViewsWithIds.put(R.id.ib_editor_italic, 5);
        sViewsWithIds.put(R.id.ib_editor_underline, 6);
        sViewsWithIds.put(R.id.ib_editor_link, 7);
        sViewsWithIds.put(R.id.ib_editor_numeric_list, 8);
        sViewsWithIds.put(R.id.ib_editor_list, 9);
        sViewsWithIds.put(R.id.ib_editor_undo, 10);
        sViewsWithIds.put(R.id.ib_editor_godo, 11);
        sViewsWithIds.put(R.id.ib_editor_clear, 12);
    }

    public FragmentRichTextEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus twelve mapped ids. A new view with an id needs a new
        // slot here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRichTextEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, ibEditorBold
        // is bindings[4] because its id was put at 4 above. The root ConstraintLayout is
        // bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (jp.wasabeef.richeditor.RichEditor) bindings[1]
            );
        // Clears the tag on the root view. setRootTag then stores this binding on the root, so the
        // view can lead back to its binding.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, so all pending state lives in this single bit.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass. With no bound expressions there
            // is nothing else to update, and hasPendingBindings returns false from here on.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
