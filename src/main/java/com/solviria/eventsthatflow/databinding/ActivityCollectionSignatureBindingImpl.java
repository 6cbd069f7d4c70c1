/*
 * Concrete binding for the collection signature screen. A static table places the app bar and
 * seminar user includes and four id'd views into an 8-slot array that mapBindings fills from the
 * view tree, and the private constructor passes those slots to ActivityCollectionSignatureBinding.
 * With no variables of its own, the binding keeps only dirty bits: each child's whole-object
 * change sets that child's bit, invalidateAll sets bit 0x4, and executeBindings clears the word
 * and then runs the app bar's and the user row's pending bindings in that order.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityCollectionSignatureBindingImpl extends ActivityCollectionSignatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the coordinator layout and the constraint layout, 2 and 3 are
        // the includes, and 4 to 7 are the id'd views below. The first setIncludes argument is the
        // parent's slot, so the app bar sits under slot 0 and the user row under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {R.layout.appbar});
        sIncludes.setIncludes(1, 
            new String[] {"list_item_seminar_user"},
            new int[] {3},
            new int[] {R.layout.list_item_seminar_user});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the constructor casts back; for example, the ink view id maps to
        // 6 and is read as bindings[6] for the InkView parameter.
        sViewsWithIds.put(R.id.button_collection_signature_undo, 4);
        sViewsWithIds.put(R.id.view_collection_signature_content, 5);
        sViewsWithIds.put(R.id.inkView_collection_signature, 6);
        sViewsWithIds.put(R.id.progressbar_collection_signature, 7);
    }

    public ActivityCollectionSignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The one-time tree walk happens here; the private constructor only unpacks its result.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionSignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the includes handled by onFieldChange ids 0 and 1. The argument
        // order must follow the superclass constructor, which takes the undo button first and the
        // content view last.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (com.solviria.eventsthatflow.databinding.ListItemSeminarUserBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (com.simplify.ink.InkView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[7]
            , (android.view.View) bindings[5]
            );
        // Drops the marker tags from the two bound layouts once their slots are filled.
        this.constraintLayout.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs a full bind of both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is not one of the child bits in the mapping, and the assignment replaces any
                // pending child bits.
                mDirtyFlags = 0x4L;
        }
        includeAppBar.invalidateAll();
        collectionSignatureUser.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's own flags are zero.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        if (collectionSignatureUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner down keeps both includes observing on the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
        collectionSignatureUser.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the flag order in the mapping comment; unknown ids fall through and report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
            case 1 :
                return onChangeCollectionSignatureUser((com.solviria.eventsthatflow.databinding.ListItemSeminarUserBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Other field ids, such as a single property change on the app bar binding, are ignored
        // here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionSignatureUser(com.solviria.eventsthatflow.databinding.ListItemSeminarUserBinding CollectionSignatureUser, int fieldId) {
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
            // Clearing first means a change reported while the children execute sets a new bit
            // rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppBar);
        executeBindingsOn(collectionSignatureUser);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): collectionSignatureUser
    flag mapping end*/
}
