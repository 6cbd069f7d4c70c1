/*
 * Binds the compete team details screen: static tables place the root, one included app bar layout
 * and six views with ids into an eight-slot array, and the constructor hands those slots to the
 * parent class. The layout has no variables of its own. A dirty-flag word decides when a rebind is
 * pending. Invalidation, pending checks, the lifecycle owner and each rebind pass are also sent to
 * the included app bar binding, so the two stay in step.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityCompeteTeamDetailsBindingImpl extends ActivityCompeteTeamDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size of 8 must match the array length given to mapBindings. Slot 0, the root,
        // includes the appbar layout, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        // Each id places a view in slots 2 to 7, and these indices must agree with the casts in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout_compete_team_details_container, 2);
        sViewsWithIds.put(R.id.recyclerView_compete_team_details, 3);
        sViewsWithIds.put(R.id.appProgressBar_compete_team_details, 4);
        sViewsWithIds.put(R.id.ll_join_team, 5);
        sViewsWithIds.put(R.id.iv_plus_button, 6);
        sViewsWithIds.put(R.id.tv_join_team, 7);
    }

    public ActivityCompeteTeamDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an 8-entry array, using sIncludes and
        // sViewsWithIds to decide which slot each view or included binding lands in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCompeteTeamDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included app bar binding, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that mapping used to find this view.
        this.mainContent.setTag(null);
        // Links the root view to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which has no variable behind it. A nonzero value is
                // enough to force one rebind pass.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its views rebind in the same pass.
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
        // A rebind pending in the included app bar counts as pending here, even when the local
        // flags are clear.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so this returns true for any id and stores nothing.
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
        // Only localFieldId 0, the included app bar, is observed, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only fieldId 0 marks flag 0. For example, 0x2 after invalidateAll becomes 0x3, and
        // executeBindings later resets it to 0.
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
            // The flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets a fresh flag and schedules another one.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, inside this pass.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
        flag mapping end*/
}
