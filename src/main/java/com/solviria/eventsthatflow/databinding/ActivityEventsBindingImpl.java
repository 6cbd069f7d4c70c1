/*
 * Binds the events-screen layout. It maps eight slots from the view tree into the parent's handles
 * and observes the included search-and-filter app bar as its single local field. A change
 * notification from that include with field id 0 sets bit 0x1. A full invalidation instead sets
 * 0x2, and either one makes hasPendingBindings true. executeBindings only clears the flags and
 * runs the include's own bindings, because this layout has no expressions of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityEventsBindingImpl extends ActivityEventsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. Slot 0 is the root and slot 1 is a LinearLayout found by its layout tag.
        // Slot 2 is the app bar include placed under view 0, and slots 3 to 7 are the views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_search_filter"},
            new int[] {2},
            new int[] {R.layout.appbar_search_filter});
        // For example, R.id.shimmer_layout maps to slot 7, which the constructor casts to
        // ShimmerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.empty, 6);
        sViewsWithIds.put(R.id.shimmer_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field. Observed field 0 is includeAppBar, which arrives in onFieldChange
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[7]
            );
        this.mainContent.setTag(null);
        // This handle is kept only so its layout tag can be cleared. Nothing else in this class
        // reads mboundView1.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It sits above 0x1, which only tracks the app bar
                // include.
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
        // The include's pending work also counts, so a dirty app bar keeps this result true even
        // after this binding's flags are cleared.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored: any id and value are ignored, and the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any localFieldId other than 0 falls through and returns false, meaning the
                // change is not handled.
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting bit 0x1. Other field ids are ignored and
     * leave the flags unchanged.
     */
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding IncludeAppBar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before running the include means a change during that run marks
            // this binding dirty again.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
    flag mapping end*/
}
