/*
 * Concrete binding for activity_session_detail. The public constructor first has mapBindings walk
 * the inflated tree and fill an array indexed by the slot numbers in the static block. The private
 * constructor then casts each slot to the type the ActivitySessionDetailBinding constructor
 * expects and passes them on in that constructor's order. executeBindings evaluates nothing, so
 * the invalidateAll, requestRebind and executeBindings cycle only sets and clears one dirty flag,
 * which hasPendingBindings reads under the same lock.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivitySessionDetailBindingImpl extends ActivitySessionDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 58; slot 0 is the root and slot 1, the shimmer layout,
        // has no id here and is found by tag, so every slot from 0 to 58 is used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.image_empty, 5);
        sViewsWithIds.put(R.id.view_scheduleItem_imageForeground, 6);
        sViewsWithIds.put(R.id.app_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.content_container, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.date, 12);
        sViewsWithIds.put(R.id.time, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.subtitle, 15);
        sViewsWithIds.put(R.id.tracks_container, 16);
        sViewsWithIds.put(R.id.location_container, 17);
        sViewsWithIds.put(R.id.map_location_view, 18);
        sViewsWithIds.put(R.id.room_location_view, 19);
        sViewsWithIds.put(R.id.simple_location_view, 20);
        sViewsWithIds.put(R.id.simple_location_view_text, 21);
        sViewsWithIds.put(R.id.description_container, 22);
        sViewsWithIds.put(R.id.description, 23);
        sViewsWithIds.put(R.id.materials_container, 24);
        sViewsWithIds.put(R.id.materials_list, 25);
        sViewsWithIds.put(R.id.presenters_container, 26);
        sViewsWithIds.put(R.id.presenters_list, 27);
        sViewsWithIds.put(R.id.attendees_container, 28);
        sViewsWithIds.put(R.id.attendees_label, 29);
        sViewsWithIds.put(R.id.attendees_icons_single, 30);
        sViewsWithIds.put(R.id.attendees_icons_first, 31);
        sViewsWithIds.put(R.id.attendees_icons_last, 32);
        sViewsWithIds.put(R.id.attendees_view_all, 33);
        sViewsWithIds.put(R.id.attendees_arrow, 34);
        sViewsWithIds.put(R.id.online_meeting_container, 35);
        sViewsWithIds.put(R.id.online_meeting_join, 36);
        sViewsWithIds.put(R.id.online_meeting_info, 37);
        sViewsWithIds.put(R.id.online_meeting_divider, 38);
        sViewsWithIds.put(R.id.online_meeting_togl_container, 39);
        sViewsWithIds.put(R.id.online_meeting_info_togl, 40);
        sViewsWithIds.put(R.id.online_meeting_togl_arrow, 41);
        sViewsWithIds.put(R.id.conversation_container, 42);
        sViewsWithIds.put(R.id.conversation_title, 43);
        sViewsWithIds.put(R.id.conversation_channel_icon, 44);
        sViewsWithIds.put(R.id.conversation_channel_text, 45);
        sViewsWithIds.put(R.id.conversation_people_icon, 46);
        sViewsWithIds.put(R.id.conversation_people_text, 47);
        sViewsWithIds.put(R.id.chat_list_container, 48);
        sViewsWithIds.put(R.id.conversation_empty_message, 49);
        sViewsWithIds.put(R.id.open_conversation, 50);
        sViewsWithIds.put(R.id.ask_question_container, 51);
        sViewsWithIds.put(R.id.ask_question_button, 52);
        sViewsWithIds.put(R.id.button_subscription, 53);
        sViewsWithIds.put(R.id.button_subscription_content, 54);
        sViewsWithIds.put(R.id.materials_fab, 55);
        sViewsWithIds.put(R.id.ask_question_fab, 56);
        sViewsWithIds.put(R.id.open_chat_fab, 57);
        sViewsWithIds.put(R.id.progress, 58);
    }

    public ActivitySessionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 59 is one more than the highest slot, 58; adding a view at slot 59 would need a
        // size of 60, or the lookup would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivitySessionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump (2, 7, 52, 51,
        // ...); a cast that no longer matches the view in the layout throws ClassCastException
        // here, when the binding is built.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.Button) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ImageButton) bindings[56]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[31]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[32]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.FrameLayout) bindings[48]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppMapLocationView) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageButton) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageButton) bindings[57]
            , (android.widget.Button) bindings[50]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[58]
            , (com.solviria.eventsthatflow.ui.widget.AppLocationView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[16]
            , (android.view.View) bindings[6]
            );
        // The root and the shimmer layout both carried tags used while mapping; both are cleared,
        // and setRootTag then stores this binding on the root so DataBindingUtil.getBinding on
        // that view finds it.
        this.mainContent.setTag(null);
        this.shimmer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones starting value; being nonzero, it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so a check from another thread sees a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Rebinding only resets the flags to 0; the view fields keep whatever state the
            // activity gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
