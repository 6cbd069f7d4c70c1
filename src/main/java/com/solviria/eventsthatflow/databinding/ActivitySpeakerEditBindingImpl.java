/*
 * Maps the speaker edit layout into slots and keeps dirty bits for its two included bindings. Slot
 * 0 is the coordinator root, slot 1 the app bar include, slot 2 the scroll view, slot 3 the
 * content include inside it, and slot 4 the progress bar found by id. invalidateAll, onFieldChange
 * and executeBindings share mDirtyFlags under the object lock. Changes set bits, requestRebind
 * schedules a pass, and executeBindings clears every bit and runs both children's bindings. The
 * layout has no variables of its own, so the pass does nothing beyond the children.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivitySpeakerEditBindingImpl extends ActivitySpeakerEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        // This include is keyed by index 2, so the content form sits inside the view in slot 2,
        // the scroll view, rather than directly under the root.
        sIncludes.setIncludes(2, 
            new String[] {"activity_speaker_edit_content"},
            new int[] {3},
            new int[] {R.layout.activity_speaker_edit_content});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the progress bar is in the id map. The scroll view still receives slot 2, although
        // it is not listed here.
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySpeakerEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySpeakerEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observed slot 0 to content and slot 1 to the app bar,
        // matching onFieldChange. The arguments follow the parent's parameter order, so slot 3
        // (content) comes first and slot 2 (scroll view) comes last.
        super(bindingComponent, root, 2
            , (com.solviria.eventsthatflow.databinding.ActivitySpeakerEditContentBinding) bindings[3]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag and the scroll view's tag are set to null after mapping, so neither view
        // keeps a tag from the layout.
        this.mboundView0.setTag(null);
        this.svContent.setTag(null);
        setRootTag(root);
        // Ends with invalidateAll so that the first pass covers this binding and both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-rebind bit. The child bits 0x1 and 0x2 are set only by
                // the change callbacks.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated as well. Without this, only this binding's flag would be set
        // and the children would skip their next pass.
        content.invalidateAll();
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
        // The children are checked after this binding's own flags, and the first one with pending
        // work ends the check with true.
        if (content.hasPendingBindings()) {
            return true;
        }
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is reported as set and nothing is stored, since the layout declares
            // none.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is content and slot 1 is the app bar, the numbering given by the local field
        // count. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.solviria.eventsthatflow.databinding.ActivitySpeakerEditContentBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.solviria.eventsthatflow.databinding.ActivitySpeakerEditContentBinding Content, int fieldId) {
        // Only a change to every field (BR._all) marks a bit: content sets 0x1 and the app bar
        // sets 0x2. A narrower field id returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so bits set during their passes remain
            // for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): includeAppBar
        flag 2 (0x4L): null
    flag mapping end*/
}
