/*
 * Binds the image-selection screen by finding six views in one tree walk: the root
 * CoordinatorLayout, the included app bar, a ConstraintLayout container, a SwitchWithText mode
 * switch, a FrameLayout page container and a progress bar. Only the nested app bar binding holds
 * bound state, so every rebinding call is forwarded to includeAppBar. A dirty mask tracks pending
 * work, with 0x1 set when the app bar reports a change and 0x2 set by invalidateAll, and
 * executeBindings resets it to 0 before it runs the app bar.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityCreateEventSelectImagesBindingImpl extends ActivityCreateEventSelectImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root at 0, app bar include at 1, and the four views with IDs at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of these puts, not the order of the constructor's
        // arguments; e.g. the switch sits in slot 3 but is the last argument.
        sViewsWithIds.put(R.id.constraintLayout_selectImage_container, 2);
        sViewsWithIds.put(R.id.switcher_selectImage_mode, 3);
        sViewsWithIds.put(R.id.frameLayout_selectImage_pageContainer, 4);
        sViewsWithIds.put(R.id.progress, 5);
    }

    public ActivityCreateEventSelectImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreateEventSelectImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the app bar binding, watched as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[5]
            , (com.solviria.eventsthatflow.ui.widget.SwitchWithText) bindings[3]
            );
        this.mainContent.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2; the app bar is invalidated directly on the
                // next line instead of through its own bit.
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
        // The nested binding's pending work counts too, because executeBindings runs it.
        if (includeAppBar.hasPendingBindings()) {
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Any change reported for the app bar, signalled as BR._all, marks bit 0x1;
                    // other field IDs are ignored and return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
