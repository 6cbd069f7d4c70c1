/*
 * Connects the email details layout to its binding through four slots. The root CoordinatorLayout
 * is slot 0 and the NestedScrollView is slot 1; the included app bar fills slot 2 and the included
 * content fills slot 3. Three dirty bits cover content (0x1), app bar (0x2) and the screen as a
 * whole (0x4). invalidateAll sets the screen bit and passes down to both children, and
 * executeBindings clears every bit, then runs the app bar's and then the content's pending
 * bindings. hasPendingBindings and setLifecycleOwner also reach both included bindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityAttendeeInviteEmailDetailsBindingImpl extends ActivityAttendeeInviteEmailDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root, scroll view, and the two included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Includes inside the root (slot 0): the app bar is inflated from R.layout.appbar into
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {R.layout.appbar});
        // Includes inside the scroll view (slot 1): the content layout goes into slot 3, so the
        // content sits within the scroll view.
        sIncludes.setIncludes(1, 
            new String[] {"layout_content_attendee_invite_email_details"},
            new int[] {3},
            new int[] {R.layout.layout_content_attendee_invite_email_details});
        // No views are looked up by id; every slot is filled from tagged views or includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAttendeeInviteEmailDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAttendeeInviteEmailDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: content is field 0 and the app bar is field 1, the same ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (LayoutContentAttendeeInviteEmailDetailsBinding) bindings[3]
            , (AppbarBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // The root is kept as a private field because the superclass exposes no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Slots 0 and 1 were located through their tags during mapping, so those tags are cleared
        // afterwards.
        this.mboundView0.setTag(null);
        this.nestedScrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the screen bit 0x4, which replaces any partial bits left from child
                // changes.
                mDirtyFlags = 0x4L;
        }
        includeAppBar.invalidateAll();
        // Each child keeps its own dirty state and must be invalidated separately.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has bits set or either child has work; the first hit returns
            // true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner so their observers follow one lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow the field ids from the super call: 0 content, 1 app bar; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((LayoutContentAttendeeInviteEmailDetailsBinding) object, fieldId);
            case 1 :
                return onChangeIncludeAppBar((AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(LayoutContentAttendeeInviteEmailDetailsBinding Content, int fieldId) {
        // Only BR._all marks the content bit; for example, a whole-content change with flags at 0
        // leaves mDirtyFlags at 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(AppbarBinding IncludeAppBar, int fieldId) {
        // Same rule for the app bar, using bit 0x2; with the content bit already set the flags
        // become 0x3.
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
            // All bits are reset before the children run, because no view here takes a bound value
            // of its own.
            mDirtyFlags = 0;
        }
        // The app bar's bindings run before the content's.
        executeBindingsOn(includeAppBar);
        executeBindingsOn(content);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it; the layout declares no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): includeAppBar
        flag 2 (0x4L): null
    flag mapping end*/
}
