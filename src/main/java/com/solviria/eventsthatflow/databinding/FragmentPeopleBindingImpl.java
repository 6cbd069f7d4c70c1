/*
 * Wires fragment_people's inflated views into FragmentPeopleBinding and keeps the included
 * search-and-filter app bar binding in step with this one. Mapping fills eight slots: the root
 * CoordinatorLayout at 0, the include at 1 and six id'd views at 2 to 7. The private constructor
 * casts them into the base constructor with one local field, the include. Flag 0x2 marks a full
 * rebind and 0x1 an app bar change. executeBindings clears both and binds the include inline, and
 * invalidateAll, hasPendingBindings and setLifecycleOwner forward to appBar too.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class FragmentPeopleBindingImpl extends FragmentPeopleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include of appbar_search_filter sits under view index 0, the root, and its binding
        // goes into slot 1. IncludedLayouts(8) matches the eight-slot array.
        sIncludes.setIncludes(0, 
            new String[] {"appbar_search_filter"},
            new int[] {1},
            new int[] {R.layout.appbar_search_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tab_wrapper, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.progressContent, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the include and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for appBar, the only case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2 and does not set 0x1; flag 0x1 is left for changes
                // reported by appBar.
                mDirtyFlags = 0x2L;
        }
        // Invalidating appBar too makes a full rebind redraw the app bar as well as this layout.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in appBar counts as pending here, because appBar is bound only from this
        // executeBindings.
        if (appBar.hasPendingBindings()) {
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
        // appBar gets the same owner, so both bindings share one lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding AppBar, int fieldId) {
        // Only a whole-object change (BR._all) from appBar sets flag 0x1 and returns true to
        // request a rebind. A change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before appBar is bound, so a change arriving during
        // the pass sets them again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Binds the include inline, in the same pass as this binding.
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
