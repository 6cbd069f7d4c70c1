/*
 * Binds the landscape variant of fragment_pdf_view to the same FragmentPdfViewBinding fields as
 * the portrait class. Mapping fills an eleven-slot array, and the private constructor casts ten
 * slots into the base constructor while keeping slot 0 as the root frame. The dirty flag shared by
 * invalidateAll, hasPendingBindings and executeBindings tracks a single pending pass. With no
 * variables or observed fields, nothing but view lookup happens.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Landscape counterpart of FragmentPdfViewBindingImpl: the same ids in the same slots.
 */
public class FragmentPdfViewBindingLandImpl extends FragmentPdfViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry must match the portrait table, because callers read the same fields whichever
        // class inflate returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfViewContainer, 1);
        sViewsWithIds.put(R.id.pdf_view, 2);
        sViewsWithIds.put(R.id.pdfIbClose, 3);
        sViewsWithIds.put(R.id.pdfIbMenu, 4);
        sViewsWithIds.put(R.id.pdfIbNote, 5);
        sViewsWithIds.put(R.id.pdfIbBookmark, 6);
        sViewsWithIds.put(R.id.pdfTvPageCount, 7);
        sViewsWithIds.put(R.id.customScrollView, 8);
        sViewsWithIds.put(R.id.pdfSavedComplete, 9);
        sViewsWithIds.put(R.id.tvPdfSavedComplete, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPdfViewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, filling slot 0 with the root and slots 1 to 10 with the
        // ids above. sIncludes is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPdfViewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 since nothing is observed; onFieldChange below answers false for
        // every call.
        super(bindingComponent, root, 0
            , (com.solviria.eventsthatflow.ui.widget.CustomPdfScrollView) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is scheduled only once every field is set.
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
            // Reports success for any variable id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under this object's monitor, the same lock invalidateAll and
            // hasPendingBindings use to write and read it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
