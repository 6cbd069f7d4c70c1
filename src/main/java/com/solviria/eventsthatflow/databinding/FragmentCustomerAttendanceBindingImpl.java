/*
 * Binds the customer-attendance layout and embeds the appbar_search_filter layout as a child
 * binding held in appBar. mapBindings fills 8 slots: slot 0 is the root CoordinatorLayout
 * (mainContent), slot 1 the included binding, and slots 2 to 7 the views with ids. Invalidation,
 * pending checks, the lifecycle owner and execution are passed on to the child. A change of the
 * whole child sets dirty bit 0x1, and bit 0x2 marks a full rebind.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentCustomerAttendanceBindingImpl extends FragmentCustomerAttendanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the slot count given to mapBindings. The include sits under slot 0 and is
        // stored at slot 1, inflated from R.layout.appbar_search_filter.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"appbar_search_filter"}
            , new int[] {1}
            , new int[] {R.layout.appbar_search_filter});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 7 follow the include. For example, the tab layout in slot 5 is cast to
        // AppSmartTabLayout and the pager in slot 6 to ViewPager.
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.tab_wrapper, 4);
        sViewsWithIds.put(R.id.tab_layout_customer_attendance_category, 5);
        sViewsWithIds.put(R.id.view_pager_customer_attendance_category, 6);
        sViewsWithIds.put(R.id.progress_customer_attendance, 7);
    }

    public FragmentCustomerAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the appBar child.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // The root is slot 0, also exposed as mainContent. Its tag is cleared before setRootTag
        // tags the root with this binding.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only bit 0x2, leaving the appBar-change bit 0x1 clear.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its views are rebound on the next pass.
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the child keeps this binding reported as pending even when its own
        // flags are zero.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The child gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included appBar binding; other ids fall through to false.
                return onChangeAppBar((com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.solviria.eventsthatflow.databinding.AppbarSearchFilterBinding AppBar, int fieldId) {
        // Only fieldId 0, a change of the whole child, marks bit 0x1. Any other field id returns
        // false.
        switch (fieldId) {
            // 0 means the whole included binding changed
            case 0: {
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
            // After the flags are cleared, the only work is running the child's pass, since this
            // layout has no expressions of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): null
    flag mapping end*/
}
