/*
 * Builds the binding for an inflated activity_feed_create_new tree from a 24-slot view array and
 * keeps it in step with the included app bar binding. The static tables below tell mapBindings
 * where the include and each view with an id go; the private constructor then casts the slots into
 * the parent's fields and invalidates. mDirtyFlags is read and written under the object's lock.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings forward to the app bar.
 * executeBindings binds no expressions of this layout and only runs the app bar's pending
 * bindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityFeedCreateNewBindingImpl extends ActivityFeedCreateNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root CoordinatorLayout, slot 1 is the included appbar layout placed
        // directly under it, and slots 2 to 23 are the views listed below, so the size 24 is the
        // highest index, 23, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_feed_create_content, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.hsv_create_feed_buttons_scroll, 4);
        sViewsWithIds.put(R.id.ib_create_feed_gallery, 5);
        sViewsWithIds.put(R.id.ib_create_feed_video, 6);
        sViewsWithIds.put(R.id.ib_create_feed_gif, 7);
        sViewsWithIds.put(R.id.ib_create_feed_location, 8);
        sViewsWithIds.put(R.id.ib_create_feed_pull, 9);
        sViewsWithIds.put(R.id.company_checker, 10);
        sViewsWithIds.put(R.id.tv_send_mode_title, 11);
        sViewsWithIds.put(R.id.tv_send_mode_message, 12);
        sViewsWithIds.put(R.id.v_top_line, 13);
        sViewsWithIds.put(R.id.v_bottom_line, 14);
        sViewsWithIds.put(R.id.switch_button, 15);
        sViewsWithIds.put(R.id.fl_feed_create_media_container, 16);
        sViewsWithIds.put(R.id.gsv_feed_create_media_container, 17);
        sViewsWithIds.put(R.id.v_create_feed_attachments_top_line, 18);
        sViewsWithIds.put(R.id.hsv_create_feed_attachments, 19);
        sViewsWithIds.put(R.id.ll_create_feed_attachments, 20);
        sViewsWithIds.put(R.id.pool_view, 21);
        sViewsWithIds.put(R.id.mentionListView, 22);
        sViewsWithIds.put(R.id.progress, 23);
    }

    public ActivityFeedCreateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 here matches the table size above; mapBindings fills that many slots using the
        // two tables before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityFeedCreateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: the first,
        // companyChecker, is bindings[10] because R.id.company_checker was put at 10, and
        // includeAppBar is bindings[1] from setIncludes.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solviria.eventsthatflow.ui.component.eventfeed.FeedEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[16]
            , (com.solviria.eventsthatflow.ui.common.gif_slect.GifySelectorView) bindings[17]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[5]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[8]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[9]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[6]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.component.mention.MentionListView) bindings[22]
            , (com.solviria.eventsthatflow.ui.widget.CreatePollView) bindings[21]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[23]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[13]
            );
        // Clears the marker tag that let mapping recognise the root; setRootTag then stores this
        // binding on the root so that a later bind(view) returns it.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 0x2 replaces any earlier bits; because executeBindings clears the whole
                // field, only the value being nonzero matters.
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        // requestRebind defers executeBindings to a later frame, so several invalidations in a row
        // end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so no variable reaches this layout.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only a BR._all change of the app bar sets bit 0x1; any narrower field id returns false
        // and leaves the flags alone.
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
            // Clearing before running the child means a change arriving mid-pass sets a flag again
            // rather than being wiped.
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings in this pass rather than waiting for the child's own
        // scheduled rebind.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
