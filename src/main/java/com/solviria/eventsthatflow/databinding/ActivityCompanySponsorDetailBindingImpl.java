/*
 * Concrete binding for the sponsor detail layout with no observed data. It maps 19 views into
 * slots, hands them to the abstract parent and keeps only a dirty flag. Invalidating sets the flag
 * and asks for a rebind, and executeBindings just clears it, so a rebind changes nothing on
 * screen. Bindings are pending only between those two calls, starting with the invalidation in the
 * constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityCompanySponsorDetailBindingImpl extends ActivityCompanySponsorDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings finds every view except the root by its id.
        sIncludes = null;
        // Each id gets a fixed slot; for example, R.id.sponsor_details_empty_view goes to slot 18,
        // the last of the 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.image_empty, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.app_toolbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.content_container, 10);
        sViewsWithIds.put(R.id.sponsor_detail_description_text_section, 11);
        sViewsWithIds.put(R.id.sponsor_detail_people_title, 12);
        sViewsWithIds.put(R.id.button_headerFill_edit, 13);
        sViewsWithIds.put(R.id.sponsor_detail_people_list, 14);
        sViewsWithIds.put(R.id.view_all_people, 15);
        sViewsWithIds.put(R.id.sponsor_detail_links_title, 16);
        sViewsWithIds.put(R.id.sponsor_detail_links_list, 17);
        sViewsWithIds.put(R.id.sponsor_details_empty_view, 18);
    }

    public ActivityCompanySponsorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 slots: index 0 for the root plus the 18 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCompanySponsorDetailBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to route. The casts follow the
        // parent's alphabetical parameter order, which is why the slots appear out of sequence (1,
        // 8, 13, 2, ...).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.TextSectionView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // mainContent is slot 0, the root. It is not in sViewsWithIds and was found by its tag, so
        // clearing the tag removes that marker.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag this binding uses.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is ignored.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variable id, yet each call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
