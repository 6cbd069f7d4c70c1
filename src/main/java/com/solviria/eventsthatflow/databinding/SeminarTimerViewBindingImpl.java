/*
 * Concrete binding for seminar_timer_view that resolves thirteen views once and afterwards only
 * tracks whether a rebind is pending. The static table assigns each view id a slot. mapBindings
 * fills a 13-slot array from the root, and the private constructor casts the slots into the
 * superclass fields. It then tags the root and queues the first rebind. mDirtyFlags is the shared
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class SeminarTimerViewBindingImpl extends SeminarTimerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent from the table because it holds the root layout itself. The ids take
        // slots 1 to 12 in the order listed here, so R.id.timer_secs lands in slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline20, 1);
        sViewsWithIds.put(R.id.guideline40, 2);
        sViewsWithIds.put(R.id.guideline60, 3);
        sViewsWithIds.put(R.id.guideline80, 4);
        sViewsWithIds.put(R.id.label_last_name, 5);
        sViewsWithIds.put(R.id.BPTextView, 6);
        sViewsWithIds.put(R.id.BPTextView2, 7);
        sViewsWithIds.put(R.id.BPTextView3, 8);
        sViewsWithIds.put(R.id.timer_days, 9);
        sViewsWithIds.put(R.id.timer_hours, 10);
        sViewsWithIds.put(R.id.timer_mins, 11);
        sViewsWithIds.put(R.id.timer_secs, 12);
    }

    public SeminarTimerViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 13 is the slot count: index 0 for the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private SeminarTimerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are reordered to fit the superclass parameter order: the three BPTextView fields
        // come from slots 6 to 8, and timerRoot comes from slot 0. numBindings 0 means there are
        // no observed-field slots.
        super(bindingComponent
            , root
            , 0 // numBindings
            // views
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            );
        // timerRoot is the root view; the tag it carried in the layout is cleared now that the
        // field holds the reference.
        this.timerRoot.setTag(null);
        // Stores this binding on the root view, so a later binding lookup from that view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set; any non-zero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and value and returns true without storing either.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    /**
     * Always false: with zero local fields there are no observed objects whose changes could
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The whole pass is clearing the flags, since no expressions are evaluated. Afterwards
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The field initializer runs before the constructor body, so the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
