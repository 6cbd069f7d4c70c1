/*
 * Connects the new-group layout to its binding through five slots: the root coordinator in 0, the
 * included app bar in 1, and three views found by id in 2 to 4. Two dirty bits are used: 0x1 marks
 * a whole app-bar change and 0x2 marks the screen as a whole. invalidateAll sets the screen bit
 * and invalidates the app bar too. executeBindings clears both bits and runs the app bar's pending
 * bindings. The layout has no variables, so setVariable stores nothing.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityAttendeesNewGroupBindingImpl extends ActivityAttendeesNewGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root, app bar, frame container, RecyclerView and progress bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes the "appbar" layout into slot 1, inflated from
        // R.layout.appbar.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        // These id'd views carry no binding expressions and are located purely by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout_attendee_new_group_container, 2);
        sViewsWithIds.put(R.id.recyclerView_attendee_new_group, 3);
        sViewsWithIds.put(R.id.appProgressBar_attendee_new_group, 4);
    }

    public ActivityAttendeesNewGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match the size of sIncludes, or slots would be missing.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAttendeesNewGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the app bar is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (AppbarBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root was found through its tag during mapping, so the tag is cleared before the
        // binding is attached with setRootTag.
        this.mainContent.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-screen bit; assignment discards any pending app-bar bit.
                mDirtyFlags = 0x2L;
        }
        // The app bar is invalidated separately because it tracks its own dirty state.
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
        // Pending if this binding has bits set or the app bar has work of its own.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the app bar's observers follow the same lifecycle.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; other ids report no change.
                return onChangeAppBarLayout((AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(AppbarBinding AppBarLayout, int fieldId) {
        // Only BR._all sets bit 0x1; for example, flags of 0 become 0x1, and a change to one
        // property returns false.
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
            // All bits are cleared; the only remaining work is the app bar's own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBarLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
