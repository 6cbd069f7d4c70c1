/*
 * Binds the companies layout with its included app bar. The static tables give mapBindings 6
 * slots: the include goes to slot 2 under the root, three views found by id go to slots 3 to 5,
 * and the root and shimmer go to slots 0 and 1 by tag. Invalidation, pending checks, the lifecycle
 * owner and bind passes are each passed on to the nested app-bar binding. A whole-object change
 * reported by the app bar sets bit 0x1.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;

public class ActivityCompaniesBindingImpl extends ActivityCompaniesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 6 matches the length of the bindings array; slot 2 holds the appbar binding built under
        // the root view in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"appbar"}
                , new int[]{2}
                , new int[]{com.solviria.eventsthatflow.R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.companies_list_content, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.companies_list, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.companies_list_empty_view, 5);
    }

    public ActivityCompaniesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same 6 as the include table; the two must agree, or slot indexes fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCompaniesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives one observed local field: slot 0, the app-bar binding.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[5]
                , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[1]
                , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        );
        // Only the shimmer and the root are cleared, because they are the two views found by tag.
        this.companiesListShimmer.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; any earlier bits are dropped.
            mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the app bar keeps this binding pending, even after its own flags
        // reach 0.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppbar(((com.solviria.eventsthatflow.databinding.AppbarBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeAppbar(com.solviria.eventsthatflow.databinding.AppbarBinding Appbar, int fieldId) {
        // Example: after a bind pass the flags are 0; a BR._all change from the app bar makes them
        // 0x1, so hasPendingBindings returns true.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Binds the app bar inside this pass, so its views are current when the pass ends.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
