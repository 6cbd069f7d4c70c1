/*
 * Concrete binding for the profile connections layout. A static table maps each reachable view,
 * plus the included app bar layout, to a slot in the array that mapBindings fills, and the private
 * constructor passes those slots to the superclass fields. No variables are bound, so the only
 * state is mDirtyFlags: bit 0x1 marks a change reported by the included binding, and bit 0x2 marks
 * a full invalidation. executeBindings clears the flags and rebinds the included layout.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the included binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class FragmentProfileConnectionsBindingImpl extends FragmentProfileConnectionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root CoordinatorLayout, 1 the shimmer, 2 the included app bar, and 3
        // to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside slot 0 and goes to slot 2, which the constructor casts to
        // AppbarSearchFilterBinding.
        sIncludes.setIncludes(0, 
            new String[] {"appbar_search_filter"},
            new int[] {2},
            new int[] {R.layout.appbar_search_filter});
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast in the private constructor; for example, R.id.pager
        // goes to slot 7, which is cast to ViewPager.
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.tab_wrapper, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    public FragmentProfileConnectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the 10-slot array from the tags, the id table
        // and the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProfileConnectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts a single observed local field, which is the included binding; onFieldChange
        // receives it as local field id 0.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[9]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        // Removes the binding tags from the two untagged-by-id views (slots 0 and 1) after
        // mapBindings has used them to locate those views.
        this.mainContent.setTag(null);
        this.shimmer.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on the same root
        // finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; any pending 0x1 bit is dropped, but the value is still
                // non-zero, so a pass stays pending.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, so its own first pass also runs.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's flags are
        // clear.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner so its bindings follow the same lifecycle.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included app bar binding registered through the constructor's
            // field count.
            case 0 :
                return onChangeAppBarLayout((com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding AppBarLayout, int fieldId) {
        // Only BR._all marks this binding dirty; any other field id returns false and triggers no
        // rebind.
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
        synchronized(this) {
            // Flags are cleared under the lock before the included binding runs, so a change
            // arriving during the pass sets them again and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(appBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
