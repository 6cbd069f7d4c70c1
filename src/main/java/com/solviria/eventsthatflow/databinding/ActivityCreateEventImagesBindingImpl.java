/*
 * Binds the event-images layout: the constructor maps 16 views into slots in one pass over the
 * view tree and passes them, cast, to the parent's fields. No expressions are bound here, so the
 * only work on a rebind is running the included app bar binding. One long of dirty bits, locked on
 * this instance, carries state between invalidateAll, the app bar change callback,
 * hasPendingBindings and executeBindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCreateEventImagesBindingImpl extends ActivityCreateEventImagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 16 matches the slot count given to mapBindings. The include "appbar" in root
        // slot 0 goes to slot 1 and is inflated from R.layout.appbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {com.solviria.eventsthatflow.R.layout.appbar});
        // Assigns fixed slots 2 to 15, found by id, for the views the constructor needs; for
        // example listFields lands at slot 3 and progress at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.frameLayout_images_data, 2);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.listFields, 3);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.progress, 4);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.constraintLayout_images_empty, 5);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.guideline_top, 6);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.imageView_images_backArrow, 7);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_images_topSelectBtn, 8);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_images_title, 9);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_barrier_topAnimation, 10);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_barrier_bottomAnimation, 11);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.imageView_images_tablet, 12);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.imageView_images_web, 13);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.imageView_images_phone, 14);
        sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textView_images_bottomSelectBtn, 15);
    }

    public ActivityCreateEventImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 16-element array from the tree and the two tables, and the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCreateEventImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field, the app bar. The casts follow the parent's parameter
        // order, so slot 5 (the empty-state ConstraintLayout) comes first and slot 0, the root, is
        // passed as mainContent.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Clears the root content view's tag and links this binding to root before the first
        // invalidation.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: bit 0x2 stands for a full rebind and replaces a
                // pending app bar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // The app bar is invalidated too, then one rebind is requested for this binding.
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
        // The included binding can still be pending when this binding has no dirty bits.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing; any variableId and value give true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the app bar registered by the parent constructor, is observed; any
        // other id gives false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to ask for a rebind; other field ids leave the
        // flags untouched.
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
            // Flags are cleared under the lock before the app bar runs, so a change raised during
            // that run sets a new bit and is kept.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings; nothing else is bound here.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
