/*
 * Concrete binding for fragment_app_navigation. The delegating constructor has mapBindings fill
 * ten slots, the root at 0 and the nine views listed in sViewsWithIds at 1 to 9, then passes them,
 * cast, to the parent constructor. The layout binds no variables or observables, so only an
 * invalidate-all bit moves through the dirty-flag cycle: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class FragmentAppNavigationBindingImpl extends FragmentAppNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow this put order, not the order of the parent's parameters; there are ten
        // slots in all, counting the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCloseEventMenu, 1);
        sViewsWithIds.put(R.id.profileClick, 2);
        sViewsWithIds.put(R.id.profileAvatar, 3);
        sViewsWithIds.put(R.id.profileFullName, 4);
        sViewsWithIds.put(R.id.profileTitle, 5);
        sViewsWithIds.put(R.id.profileCompany, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.menuPager, 8);
        sViewsWithIds.put(R.id.menuPageIndicator, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAppNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAppNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked from the slots view by view. For example, profileCompany, the sixth
        // parameter, comes from bindings[6], and profileFullName, the seventh, comes from
        // bindings[4]. Reordering sViewsWithIds means updating these indexes too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.solviria.eventsthatflow.ui.widget.MenuTabIndicator) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout) bindings[7]
            );
        // The root LinearLayout is kept privately. Its plain tag is cleared after mapBindings has
        // read it, and setRootTag then records this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested, so the first pending-bindings pass
        // runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
