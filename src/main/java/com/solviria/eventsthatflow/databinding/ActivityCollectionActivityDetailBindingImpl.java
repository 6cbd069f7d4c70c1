/*
 * Concrete binding for activity_collection_activity_detail: at construction it walks the inflated
 * tree once, matches views to slots by id, and hands the 37 results to the abstract parent's
 * fields. The layout binds no variables, expressions or observed fields, so the rebinding cycle
 * only tracks a dirty bit: invalidateAll sets it and requests a rebind, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view. mDirtyFlags is the one mutable
 * state, and every read and write of it holds the lock on this instance.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityCollectionActivityDetailBindingImpl extends ActivityCollectionActivityDetailBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 36 and the array needs 37 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.app_toolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.textView_collection_activity_title, 8);
        sViewsWithIds.put(R.id.linearLayout_collections_activity_detail_type_time_container, 9);
        sViewsWithIds.put(R.id.imageView_collection_detail_type_icon, 10);
        sViewsWithIds.put(R.id.textView_collection_detail_type, 11);
        sViewsWithIds.put(R.id.textView_collection_activity_detail_time, 12);
        sViewsWithIds.put(R.id.appears_in, 13);
        sViewsWithIds.put(R.id.cl_progress, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.tv_completed, 16);
        sViewsWithIds.put(R.id.tv_complete_percentage, 17);
        sViewsWithIds.put(R.id.tv_empty_details, 18);
        sViewsWithIds.put(R.id.linearLayout_collections_activity_detail_description__container, 19);
        sViewsWithIds.put(R.id.textView_collections_activity_detail_description_title, 20);
        sViewsWithIds.put(R.id.textView_collections_activity_detail_description, 21);
        sViewsWithIds.put(R.id.linearLayout_collections_activity_detail_topics_container, 22);
        sViewsWithIds.put(R.id.textView_collections_activity_detail_topics_title, 23);
        sViewsWithIds.put(R.id.flexBox_collection_activity_topics, 24);
        sViewsWithIds.put(R.id.linearLayout_collections_activity_detail_skills_container, 25);
        sViewsWithIds.put(R.id.textView_collections_activity_detail_skills_title, 26);
        sViewsWithIds.put(R.id.flexBox_collection_activity_skills, 27);
        sViewsWithIds.put(R.id.materials_container, 28);
        sViewsWithIds.put(R.id.materials_list, 29);
        sViewsWithIds.put(R.id.button_collection_activity_detail_certify, 30);
        sViewsWithIds.put(R.id.progress, 31);
        sViewsWithIds.put(R.id.ll_material_buttons, 32);
        sViewsWithIds.put(R.id.button_collection_activity_detail_open, 33);
        sViewsWithIds.put(R.id.iv_download_background, 34);
        sViewsWithIds.put(R.id.lav_download_view, 35);
        sViewsWithIds.put(R.id.progress_collection_activity_progress, 36);
    }

    public ActivityCollectionActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns a 37-slot array filled through sViewsWithIds,
        // with the root in slot 0; a view whose id is not listed is not captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, then casts each slot to its field's type; a slot must
        // hold a view of that type or the cast throws ClassCastException, e.g. slot 13 must be a
        // PillListView for appearsIn and slot 0 a CoordinatorLayout for mainContent.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.solviria.eventsthatflow.ui.widget.PillListView) bindings[13]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.PillListView) bindings[27]
            , (com.solviria.eventsthatflow.ui.widget.PillListView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[31]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[15]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.solviria.eventsthatflow.ui.widget.ExpandableTextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag mapBindings read from the root, freeing it for setRootTag, which
        // associates this binding with root so later lookups on that view return this instance.
        this.mainContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass; that pass only clears the flag,
        // since nothing in the layout is bound to data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the single dirty bit, replacing the all-ones start
                // value; with no variables there is no other bit to keep.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, and again after each invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the id and value are ignored and true is returned for every
        // call; the result cannot tell a caller whether a variable exists here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields no observable is registered, so no change callback
        // arrives here, and false means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flags; no view is updated because the layout has no binding
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
