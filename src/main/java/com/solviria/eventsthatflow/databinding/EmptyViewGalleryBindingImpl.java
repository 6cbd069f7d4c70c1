/*
 * Concrete binding for the empty gallery layout. mapBindings collects six slots, the root at 0 and
 * five id-bearing views at 1 to 5, and the constructor passes them, cast, to the parent
 * constructor. No variables or observables are bound, so the dirty-flag cycle holds only an
 * invalidate-all bit, which invalidateAll sets, hasPendingBindings reports and executeBindings
 * clears.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class EmptyViewGalleryBindingImpl extends EmptyViewGalleryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the id-bearing views; with the root at slot 0 they fill 1 to 5,
        // matching the 6 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewEmptyViewGalleryIcon, 1);
        sViewsWithIds.put(R.id.textViewViewGalleryTitle, 2);
        sViewsWithIds.put(R.id.textViewEmptyViewGalleryContent, 3);
        sViewsWithIds.put(R.id.buttonEmptyViewGallerySubmitPhoto, 4);
        sViewsWithIds.put(R.id.emptyViewGalleryGuideline, 5);
    }

    public EmptyViewGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmptyViewGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at bindings[0] is passed up as a ConstraintLayout field rather than held
        // privately, and the guideline at slot 5 is mapped like any other view. Arguments follow
        // the parent's parameter order; for example, the button from slot 4 comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag through that inherited field; mapBindings has already read
        // the tag in the delegating constructor.
        this.constraintLayoutGalleryEmptyState.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind, so the first pending-bindings pass clears
        // it.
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
        // No variables in this layout: any id is accepted and nothing is stored.
        return true;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
