/*
 * Binds the edit-conversation layout to typed view handles. Construction works in a fixed order:
 * mapBindings walks the inflated tree once and fills a twelve-slot array, the private constructor
 * hands those slots to the parent's fields, and the appbar include's binding is nested as a child.
 * The layout holds no variables and observes no fields. Its rebind work is therefore limited to
 * passing invalidation, pending checks, the lifecycle owner and execution down to the appbar
 * binding. mDirtyFlags is the only mutable state, and every read and write of it is done under the
 * object lock.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityEditConversationBindingImpl extends ActivityEditConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in all. Slot 0 is the root, slot 1 is the appbar include registered here
        // under view 0, and slots 2 to 11 hold the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        // Maps each view id to its slot. For example, R.id.editText_name goes to slot 5, which the
        // constructor casts to EditText and passes on as the name field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.sv_content, 3);
        sViewsWithIds.put(R.id.textInputLayout_name, 4);
        sViewsWithIds.put(R.id.editText_name, 5);
        sViewsWithIds.put(R.id.line_purpose, 6);
        sViewsWithIds.put(R.id.channel_name_limit_hint, 7);
        sViewsWithIds.put(R.id.textInputLayout_purpose, 8);
        sViewsWithIds.put(R.id.editText_purpose, 9);
        sViewsWithIds.put(R.id.line_name, 10);
        sViewsWithIds.put(R.id.progress, 11);
    }
    // views
    @NonNull
    private final com.solviria.eventsthatflow.databinding.AppbarBinding mboundView01;

    public ActivityEditConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run inside the this(...) call so that the filled array exists before
        // the super call, which Java requires to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no child is observed through onFieldChange. The casts follow
        // the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        this.mainContent.setTag(null);
        // Slot 1 holds the appbar's own binding, not a view. Registering it as contained makes it
        // a child of this binding.
        this.mboundView01 = (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        // Stores this binding on the root view so it can be looked up from the view later.
        // invalidateAll then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it marks the whole layout dirty
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first under the lock, then the appbar's, so pending work in
            // either one makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: any id and value are ignored, and the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child executes, so an invalidation that arrives during
            // the child's bind sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
