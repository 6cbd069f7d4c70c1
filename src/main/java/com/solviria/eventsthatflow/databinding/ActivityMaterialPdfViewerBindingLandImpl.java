/*
 * Builds the activity_material_pdf_viewer binding with the same slot map, constructor and
 * single-bit rebind state as ActivityMaterialPdfViewerBindingImpl; the two classes differ only in
 * name. Slot 0 is the root and slots 1 to 7 are found by id. A new binding starts dirty, and
 * executeBindings only resets the flag, because the layout has no includes, variables or observed
 * fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityMaterialPdfViewerBindingLandImpl extends ActivityMaterialPdfViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so mapBindings resolves only the root and the ids below.
        sIncludes = null;
        // Each id maps to a slot in an eight-element array. These slot numbers are the indexes the
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdf_container, 1);
        sViewsWithIds.put(R.id.pdf_fragment_container, 2);
        sViewsWithIds.put(R.id.pdf_v_footer, 3);
        sViewsWithIds.put(R.id.pdf_bn_navigation, 4);
        sViewsWithIds.put(R.id.pdf_ll_container_progress, 5);
        sViewsWithIds.put(R.id.pdf_tv_status, 6);
        sViewsWithIds.put(R.id.pdf_pb_progress, 7);
    }

    public ActivityMaterialPdfViewerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialPdfViewerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields. The casts follow the slot table, so pdfContainer comes
        // from slot 1 and pdfTvStatus from slot 6.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[3]
            );
        // Removes the layout tag from the root, then stores this binding on it through setRootTag.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pass of pending bindings runs once for this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is the whole of the invalidation, because no child bindings exist
                // to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The dirty long is the only source of pending work, since there are no includes to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: every id is reported as accepted and none is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is declined.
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
