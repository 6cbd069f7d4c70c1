/*
 * Concrete binding for the home content layout. It maps fifteen view slots, owns the included
 * common-content binding and forwards every rebind step to it. mapBindings stores the binding of
 * the home_common_content include found in slot 1 into slot 3, and takes slots 4 to 14 from the id
 * table. Slots 0 to 2 (root, firstChild, sceneRoot) are not in the id table. The included binding
 * is observed as local field 0, so its changes set dirty bit 0x1, while invalidateAll sets bit 0x2
 * and invalidates the child. executeBindings clears both bits and then runs the child's bindings,
 * so one pass updates parent and child.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ContentHomeBindingImpl extends ContentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the fifteen slots. setIncludes(1, ...) says the view in slot 1,
        // firstChild, holds the include whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"home_common_content"},
            new int[] {3},
            new int[] {com.solviria.eventsthatflow.R.layout.home_common_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundContainer, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.staticBackground, 6);
        sViewsWithIds.put(R.id.blurBackground, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.parent, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.details_indicator, 11);
        sViewsWithIds.put(R.id.sections_container, 12);
        sViewsWithIds.put(R.id.empty, 13);
        sViewsWithIds.put(R.id.floating_action_button, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ContentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ContentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding. Slot 0, the root
        // FrameLayout, is kept privately as mboundView0 instead of being passed to the parent.
        super(bindingComponent, root, 1
            , (com.flaviofaria.kenburnsview.KenBurnsView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[13]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.solviria.eventsthatflow.databinding.HomeCommonContentBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.solviria.eventsthatflow.ui.widget.HomeSectionListView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            );
        // Resets the tags on firstChild, the root and sceneRoot after mapping. setRootTag then
        // stores this binding on the root.
        this.firstChild.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sceneRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; bit 0x1 is kept for change reports from the included
                // binding, which is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        homeCommonContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind pending in the child counts as pending for this binding even when its own flags
        // are zero.
        if (homeCommonContent.hasPendingBindings()) {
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
        homeCommonContent.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeCommonContent((com.solviria.eventsthatflow.databinding.HomeCommonContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeCommonContent(HomeCommonContentBinding HomeCommonContent, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind; other field ids return false and are ignored.
        switch (fieldId) {
            case 0 :
            {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(homeCommonContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeCommonContent
        flag 1 (0x2L): null
    flag mapping end*/
}
