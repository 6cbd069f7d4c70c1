/*
 * Concrete binding for the feed comments screen. It maps 26 slots, one of which holds an included
 * appbar binding, into the parent's fields, and keeps that child binding in step with itself. The
 * root DrawerLayout sits in slot 0 and the CoordinatorLayout in slot 1 contains the include, whose
 * binding lands in slot 2. Invalidation, pending checks, the lifecycle owner and rebinding are all
 * passed on to the appbar binding. A whole-object change reported by the appbar through local
 * field 0 sets dirty flag 0x1L, and all flag access happens inside synchronized(this).
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class FragmentFeedCommentsBindingImpl extends FragmentFeedCommentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 here must match the slot count later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // Registers the "appbar" include found inside the view in slot 1; its binding object, not
        // a plain view, is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"appbar"},
            new int[] {2},
            new int[] {R.layout.appbar});
        // Ids start at 3 because slots 0 to 2 are taken by the root, the coordinator and the
        // appbar binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.rvFeedCommentLiset, 4);
        sViewsWithIds.put(R.id.evFeedCommentEmpty, 5);
        sViewsWithIds.put(R.id.shimmer, 6);
        sViewsWithIds.put(R.id.clFeedCommentEditContainer, 7);
        sViewsWithIds.put(R.id.vTopLineEdit, 8);
        sViewsWithIds.put(R.id.vFeedCommentEditLeftLine, 9);
        sViewsWithIds.put(R.id.tvFeedCommentsEditHeader, 10);
        sViewsWithIds.put(R.id.tvFeedCommentsEditBody, 11);
        sViewsWithIds.put(R.id.bivEditPreview, 12);
        sViewsWithIds.put(R.id.ivFeedCommentCloseEdit, 13);
        sViewsWithIds.put(R.id.vBottomLineEdit, 14);
        sViewsWithIds.put(R.id.avFeedCommentAttachment, 15);
        sViewsWithIds.put(R.id.etFeedCommentInput, 16);
        sViewsWithIds.put(R.id.ibFeedCommentSend, 17);
        sViewsWithIds.put(R.id.nsvFeedCommentButtonsScroll, 18);
        sViewsWithIds.put(R.id.ibFeedCommentGallery, 19);
        sViewsWithIds.put(R.id.ibFeedCommentVideo, 20);
        sViewsWithIds.put(R.id.ibFeedCommentGif, 21);
        sViewsWithIds.put(R.id.ibFeedCommentLocation, 22);
        sViewsWithIds.put(R.id.gsvFeedCommentMediaContainer, 23);
        sViewsWithIds.put(R.id.pbFeedCommentProgress, 24);
        sViewsWithIds.put(R.id.mlMention, 25);
    }

    public FragmentFeedCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings binds the already inflated appbar include and places that binding in slot 2,
        // next to the plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentFeedCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included appbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.AppAttachmentView) bindings[15]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.component.eventfeed.FeedEditText) bindings[16]
            , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[5]
            , (com.solviria.eventsthatflow.ui.common.gif_slect.GifySelectorView) bindings[23]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[19]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[21]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[22]
            , (android.widget.ImageButton) bindings[17]
            , (com.solviria.eventsthatflow.ui.widget.AppIconButton) bindings[20]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.solviria.eventsthatflow.ui.component.mention.MentionListView) bindings[25]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Slots 0 and 1 were found by their layout tags rather than by ids, so both tags are
        // cleared before the root is tagged with this binding.
        this.drawerLayout.setTag(null);
        this.mainContent.setTag(null);
        // Makes this binding the container of the appbar binding, so a rebind requested by the
        // appbar is routed through this one.
        setContainedBinding(this.includeAppBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L) and then invalidates the appbar binding, so both are rebound
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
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
        // A clean parent still reports pending work while the appbar binding has unexecuted
        // changes.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout: any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The appbar binding gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included appbar binding; any other id is untracked and falls through
            // to false.
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1L; a notification for a single
        // property returns false and leaves the flags unchanged.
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
            // Clears every flag without reading it, then executeBindingsOn runs whatever work is
            // pending in the appbar binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
