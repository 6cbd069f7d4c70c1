/*
 * Concrete binding for the refine layout. mapBindings fills seven slots: 0 is the root
 * CoordinatorLayout, 1 is a LinearLayout kept privately, 2 is the shimmer, and 3 to 6 come from
 * the id table. The private constructor passes the slots to the superclass in its parameter order,
 * which differs from slot order. No variables or observed fields exist, so the dirty flag only
 * tracks the single no-op pass.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentProfileConnectionsRefineBindingImpl extends FragmentProfileConnectionsRefineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.arrange_filter goes to slot 5, which the constructor passes first, as
        // arrangeFilter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.sv_content, 4);
        sViewsWithIds.put(R.id.arrange_filter, 5);
        sViewsWithIds.put(R.id.events_filter, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentProfileConnectionsRefineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 2 are found by binding tags, and 3 to 6 through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileConnectionsRefineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solviria.eventsthatflow.ui.widget.FilterSection) bindings[5]
            , (com.solviria.eventsthatflow.ui.widget.FilterSection) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            );
        // This LinearLayout has no public field and is held only to clear its tag.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // this.root is the CoordinatorLayout field from slot 0; the bare root on the following
        // lines is the constructor parameter.
        this.root.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag, so any non-zero value means one pass is pending.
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
        // Ignores every id, since no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
