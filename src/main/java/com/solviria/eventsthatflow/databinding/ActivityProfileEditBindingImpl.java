/*
 * Fills the profile edit binding from an inflated view tree and drives its rebind cycle. The
 * public constructor maps the root into a 28-slot array using the static include and id tables,
 * and the private constructor casts each slot into the parent's fields. The screen binds no
 * variables of its own. Its only tracked state is a dirty-flag word that covers the included app
 * bar. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle this
 * binding's own part and then forward to that child. A whole-object change reported by the app bar
 * sets a bit, and the next executeBindings clears the bits and runs the app bar's bindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 28 binding slots. Slot 0 is the root view, and it includes the appbar
        // layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        // Maps each view id to a fixed slot from 2 through 27, so mapBindings always places a
        // given view at the same index; for example, R.id.assistant_email lands in slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.nested_scroll_view_content, 3);
        sViewsWithIds.put(R.id.linear_layout_content, 4);
        sViewsWithIds.put(R.id.first_name, 5);
        sViewsWithIds.put(R.id.last_name, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.password_confirm, 9);
        sViewsWithIds.put(R.id.phone, 10);
        sViewsWithIds.put(R.id.assistant_name, 11);
        sViewsWithIds.put(R.id.assistant_email, 12);
        sViewsWithIds.put(R.id.assistant_phone, 13);
        sViewsWithIds.put(R.id.instagram, 14);
        sViewsWithIds.put(R.id.twitter, 15);
        sViewsWithIds.put(R.id.snapchat, 16);
        sViewsWithIds.put(R.id.facebook, 17);
        sViewsWithIds.put(R.id.linkedin, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.company, 20);
        sViewsWithIds.put(R.id.office_address, 21);
        sViewsWithIds.put(R.id.motto, 22);
        sViewsWithIds.put(R.id.bio, 23);
        sViewsWithIds.put(R.id.favorite_movie, 24);
        sViewsWithIds.put(R.id.favorite_song, 25);
        sViewsWithIds.put(R.id.favorite_quote, 26);
        sViewsWithIds.put(R.id.progress, 27);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * Walks root once, producing an array indexed as in the tables above, and hands that array to
     * the private constructor.
     */
    public ActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the single observed child, the app bar, at local field
        // id 0. The casts follow the parent's parameter order, so each index must match the slot
        // the id table assigns: firstName, for example, comes from slot 5 because R.id.first_name
        // maps to 5.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[27]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[15]
            );
        // Slot 0 is the root CoordinatorLayout. It is kept here because the parent class declares
        // no field for it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag stored on the root once it has been mapped. setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which no field owns, and this replaces the all-ones starting
                // value. Any non-zero value makes hasPendingBindings true and lets the next rebind
                // run.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches the app bar's own bindings.
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads this binding's flags under the lock first and then asks the child, so pending
            // work in either one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Local field id 0 is the app bar, registered through the local field count of 1. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true. Any other field id
        // sets nothing and returns false.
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
            // Clears the flags before running the child, so an invalidation that arrives during
            // the pass sets new bits that survive to the next pass.
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings now, as part of this pass.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
