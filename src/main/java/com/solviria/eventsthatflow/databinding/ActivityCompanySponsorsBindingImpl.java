/*
 * Concrete binding for the sponsors list layout, whose only dynamic part is the included app bar.
 * The constructor maps five slots, passes them to the abstract parent and invalidates. From then
 * on, invalidation, pending checks, the lifecycle owner and the rebind pass are all forwarded to
 * the app bar binding. mDirtyFlags, guarded by the instance lock, records whether this binding
 * needs a rebind or the app bar sent a catch-all change.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityCompanySponsorsBindingImpl extends ActivityCompanySponsorsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include entry places the appbar layout directly inside the root at slot
        // 0 and puts its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        // The remaining three views are found by id in slots 2 to 4; for example,
        // R.id.sponsors_list_empty_view lands in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sponsors_list_content, 2);
        sViewsWithIds.put(R.id.sponsors_list, 3);
        sViewsWithIds.put(R.id.sponsors_list_empty_view, 4);
    }

    public ActivityCompanySponsorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCompanySponsorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, handled as slot 0 in onFieldChange: the app bar binding.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[4]
            );
        // The root is not id-mapped and was found by its tag, so the tag is cleared here.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) for the whole layout; the app bar is invalidated separately
                // just below.
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the app bar counts as pending here too.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, yet each call reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar binding gets the same owner, so both observe with one lifecycle.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        switch (fieldId) {
            // Only a catch-all change from the app bar sets flag 0 (0x1); other field ids return
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before delegating, so changes made during the child's pass are not
            // lost.
            mDirtyFlags = 0;
        }
        // The app bar's rebind is the only work done here.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
