/*
 * Builds the profile info binding from an inflated tree and runs its rebind cycle for two included
 * children. The public constructor maps the root into six slots, the private one casts them into
 * the parent's fields, and a first bind is then forced. Dirty bits 0 and 1 follow the app bar and
 * the shimmer preview, and bit 2 marks a full refresh. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each act on both children in the same order: app bar
 * first, then shimmer preview.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityProfileInfoBindingImpl extends ActivityProfileInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. The root CoordinatorLayout at slot 0 includes the app bar into slot
        // 2, and the FrameLayout at slot 1 includes the shimmer preview into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {R.layout.appbar});
        sIncludes.setIncludes(1, 
            new String[] {"label_field_list_shimmer_preview"},
            new int[] {3},
            new int[] {R.layout.label_field_list_shimmer_preview});
        // Only the empty view and the field list have id entries, and they land in slots 4 and 5.
        // The two containers have no id entry and take slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.fields_container, 5);
    }

    public ActivityProfileInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two children: local field id 0 is the app bar and
        // id 1 is the shimmer preview, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.databinding.LabelFieldListShimmerPreviewBinding) bindings[3]
            );
        // Clears the layout tags on both mapped containers. setRootTag then attaches this binding
        // to root.
        this.frameLayout.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 has no owning field, so setting it alone forces a full rebind without
                // marking either child's bit.
                mDirtyFlags = 0x4L;
        }
        appbar.invalidateAll();
        shimmerProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child keeps this binding pending.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (shimmerProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        shimmerProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id each child received at registration. Unknown ids change
        // nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
            case 1 :
                return onChangeShimmerProgress((com.solviria.eventsthatflow.databinding.LabelFieldListShimmerPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.solviria.eventsthatflow.databinding.AppbarBinding Appbar, int fieldId) {
        // Only BR._all marks a child dirty: bit 0 here for the app bar, and bit 1 in the shimmer
        // handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerProgress(com.solviria.eventsthatflow.databinding.LabelFieldListShimmerPreviewBinding ShimmerProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so changes arriving during their
            // passes are kept for the next pass.
            mDirtyFlags = 0;
        }
        // The children run in registration order: the app bar, then the shimmer preview.
        executeBindingsOn(appbar);
        executeBindingsOn(shimmerProgress);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): shimmerProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
