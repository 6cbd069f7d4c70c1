/*
 * Fills the fields of the activity_material_pdf_viewer binding from an inflated view tree and
 * tracks rebind state with a single dirty bit. The layout has no includes, variables or observed
 * fields. So invalidateAll only marks the bit and schedules a pass, and executeBindings just
 * clears it. The static id table gives mapBindings the slot for each view found by id, and the
 * constructor hands those slots to the superclass in its parameter order.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityMaterialPdfViewerBindingImpl extends ActivityMaterialPdfViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null table tells mapBindings there are no included layouts to resolve.
        sIncludes = null;
        // Slots 1 to 7 come from these ids and slot 0 is the root, giving the eight slots passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pdf_container, 1);
        sViewsWithIds.put(R.id.pdf_fragment_container, 2);
        sViewsWithIds.put(R.id.pdf_v_footer, 3);
        sViewsWithIds.put(R.id.pdf_bn_navigation, 4);
        sViewsWithIds.put(R.id.pdf_ll_container_progress, 5);
        sViewsWithIds.put(R.id.pdf_tv_status, 6);
        sViewsWithIds.put(R.id.pdf_pb_progress, 7);
    }

    public ActivityMaterialPdfViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMaterialPdfViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route. Argument order
        // differs from slot order: for example, pdfBnNavigation takes slot 4 and pdfPbProgress
        // takes slot 7.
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
        // Clears the root's layout tag, then setRootTag links the root back to this binding.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending-binding pass runs, even though it has
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag. Once it is set, hasPendingBindings reports true until
                // executeBindings clears it.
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
        // No variables exist, so nothing is stored and true is returned for any id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
