/*
 * Concrete binding for the appointment detail screen. A static table maps each view id in the
 * layout to a slot in a 65-entry array. The constructor lets mapBindings fill that array from the
 * inflated tree and hands the views to the base class in its field order, with the nested
 * activities section arriving as its own binding in slot 3. The binding has no expressions of its
 * own, so its dirty flags only track invalidation and changes reported by that nested binding.
 * executeBindings just clears the flags and runs the nested binding's pending work, and
 * invalidation and the lifecycle owner are forwarded to the nested binding so both stay in step.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class ActivityAppointmentDetailBindingImpl extends ActivityAppointmentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 65 matches the slot count passed to mapBindings. Slots 0 to 3 are the tagged
        // root, the content layout, the shimmer and the included layout; slots 4 to 64 come from
        // the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(65);
        // The view in slot 1 (the content LinearLayout) holds one include whose binding goes into
        // slot 3. mapBindings uses the layout name to recognise the included view and the resource
        // id to create a LayoutAppointmentDetailsActivitiesBinding for it instead of storing a
        // plain view.
        sIncludes.setIncludes(1, 
            new String[] {"layout_appointment_details_activities"},
            new int[] {3},
            new int[] {R.layout.layout_appointment_details_activities});
        // Maps each view id to its slot. For example, R.id.accept goes to 17, so the constructor
        // reads the accept TextView as bindings[17]. A view with neither an entry here nor a
        // binding tag is not captured.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.app_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.appointment_status, 13);
        sViewsWithIds.put(R.id.status_container, 14);
        sViewsWithIds.put(R.id.status, 15);
        sViewsWithIds.put(R.id.change_status, 16);
        sViewsWithIds.put(R.id.accept, 17);
        sViewsWithIds.put(R.id.maybe, 18);
        sViewsWithIds.put(R.id.decline, 19);
        sViewsWithIds.put(R.id.objective_container, 20);
        sViewsWithIds.put(R.id.objectives_title, 21);
        sViewsWithIds.put(R.id.topic_container, 22);
        sViewsWithIds.put(R.id.topics_title, 23);
        sViewsWithIds.put(R.id.notes_container, 24);
        sViewsWithIds.put(R.id.personal_message_section_title, 25);
        sViewsWithIds.put(R.id.note, 26);
        sViewsWithIds.put(R.id.location_container, 27);
        sViewsWithIds.put(R.id.location, 28);
        sViewsWithIds.put(R.id.rooms_container, 29);
        sViewsWithIds.put(R.id.locations_title, 30);
        sViewsWithIds.put(R.id.location_icon, 31);
        sViewsWithIds.put(R.id.rooms_list, 32);
        sViewsWithIds.put(R.id.online_meeting_container, 33);
        sViewsWithIds.put(R.id.online_meeting_join, 34);
        sViewsWithIds.put(R.id.online_meeting_info, 35);
        sViewsWithIds.put(R.id.online_meeting_divider, 36);
        sViewsWithIds.put(R.id.online_meeting_togl_container, 37);
        sViewsWithIds.put(R.id.online_meeting_info_togl, 38);
        sViewsWithIds.put(R.id.online_meeting_togl_arrow, 39);
        sViewsWithIds.put(R.id.host_container, 40);
        sViewsWithIds.put(R.id.host_section_title, 41);
        sViewsWithIds.put(R.id.host_row, 42);
        sViewsWithIds.put(R.id.icon, 43);
        sViewsWithIds.put(R.id.name, 44);
        sViewsWithIds.put(R.id.position, 45);
        sViewsWithIds.put(R.id.company, 46);
        sViewsWithIds.put(R.id.creator_container, 47);
        sViewsWithIds.put(R.id.creator_section_title, 48);
        sViewsWithIds.put(R.id.creator_row, 49);
        sViewsWithIds.put(R.id.creator_icon, 50);
        sViewsWithIds.put(R.id.creator_name, 51);
        sViewsWithIds.put(R.id.creator_position, 52);
        sViewsWithIds.put(R.id.creator_company, 53);
        sViewsWithIds.put(R.id.people_container, 54);
        sViewsWithIds.put(R.id.attendees_section_title, 55);
        sViewsWithIds.put(R.id.attendees_section_request, 56);
        sViewsWithIds.put(R.id.people_list, 57);
        sViewsWithIds.put(R.id.request_container, 58);
        sViewsWithIds.put(R.id.attendees_request_invite_title, 59);
        sViewsWithIds.put(R.id.request_invite_list, 60);
        sViewsWithIds.put(R.id.viewGroup_topSection, 61);
        sViewsWithIds.put(R.id.button_topSection_scanBadge, 62);
        sViewsWithIds.put(R.id.button_topSection_activities, 63);
        sViewsWithIds.put(R.id.progress, 64);
    }

    /**
     * Entry point after inflation: mapBindings walks the view tree under root once and returns the
     * 65-slot array that the private constructor unpacks.
     */
    public ActivityAppointmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private ActivityAppointmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the included binding is observed as local
        // field 0 (see onFieldChange). Each cast must agree with the type of the view in that
        // slot; a mismatch throws ClassCastException here, at construction.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (com.solviria.eventsthatflow.ui.widget.AppDetailsFab) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[47]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (com.solviria.eventsthatflow.ui.widget.BezelImageView) bindings[43]
            , (android.widget.ImageView) bindings[6]
            , (com.solviria.eventsthatflow.databinding.LayoutAppointmentDetailsActivitiesBinding) bindings[3]
            , (com.solviria.eventsthatflow.ui.widget.AppLocationView) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[33]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[64]
            , (android.widget.LinearLayout) bindings[58]
            , (androidx.recyclerview.widget.RecyclerView) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[61]
            );
        // Slots 0, 1 and 2 were found through binding tags rather than ids, so their tags are set
        // back to null once the views are captured.
        this.content.setTag(null);
        this.mainContent.setTag(null);
        this.shimmer.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that same
        // root returns this instance.
        setRootTag(root);
        // The field initializer left every flag bit set; this replaces them with the single
        // invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full-rebind bit. Flag 0 belongs to changes reported by the
                // included binding, which is invalidated on its own on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutActivitySection.invalidateAll();
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that onFieldChange and executeBindings use, so a
        // change being recorded concurrently is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because this binding's
        // executeBindings is what drives it.
        if (layoutActivitySection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id gets true, so a caller setting any variable sees success
        // while nothing changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so lifecycle-aware observation inside it
        // starts and stops with this screen's owner.
        layoutActivitySection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included activities binding, is observed; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutActivitySection((com.solviria.eventsthatflow.databinding.LayoutAppointmentDetailsActivitiesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutActivitySection(com.solviria.eventsthatflow.databinding.LayoutAppointmentDetailsActivitiesBinding binding, int fieldId) {
        // Only field id 0 from the included binding sets dirty bit 0 (0x1); any other field id
        // returns false and leaves the flags as they were.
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
            // Flags are cleared before the nested work runs, so a change reported during it sets a
            // fresh bit and leads to another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the only work is letting the included binding execute
        // its pending bindings now, inside this same pass.
        executeBindingsOn(layoutActivitySection);
    }
    /**
     * Bit 0 is set by changes in the included binding and bit 1 by invalidateAll, and
     * executeBindings clears both at once. The all-ones start value is overwritten by
     * invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutActivitySection
        flag 1 (0x2L): null
    flag mapping end*/
}
