/*
 * Binds an inflated activity_feed tree and keeps it in step with the included search-filter app
 * bar binding. Construction maps tagged views into an eight-slot array, copies them into the
 * parent's fields plus a private LinearLayout reference, and invalidates. The lock-guarded
 * mDirtyFlags, together with the child's state, decides hasPendingBindings. executeBindings only
 * clears the flags and runs the child's pending bindings, since nothing in this layout itself is
 * bound to an expression.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityFeedBindingImpl extends ActivityFeedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is a LinearLayout with no entry in the id table below, 2
        // is the appbar_search_filter include placed under slot 0, and 3 to 7 are the views with
        // ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar_search_filter"},
            new int[] {2},
            new int[] {R.layout.appbar_search_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.skeleton, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order rather than slot order; for
        // example, contentContainer comes first from bindings[3] because R.id.content_container
        // was put at 3.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[5]
            , (com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[7]
            , (im.ene.toro.widget.Container) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[6]
            );
        this.mainContent.setTag(null);
        // The LinearLayout at slot 1 has no public field, so it is kept here, and its mapping tag
        // is cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone replaces older flags; executeBindings resets them, so only the
                // value being nonzero matters.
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
        // A pending change inside the app bar also counts, even when this binding's own flags are
        // clear.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so variables set on this binding
        // change nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding IncludeAppBar, int fieldId) {
        // Only BR._all from the app bar marks bit 0x1 dirty; any other field id returns false.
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
            // Flags are cleared first, so a change reported while the child runs marks the binding
            // dirty again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
