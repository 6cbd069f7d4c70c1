/*
 * Locates every view of the activity_schedule layout in one pass and forwards all rebind work to
 * the four included loading layouts, since this binding evaluates no expressions of its own. The
 * static tables list which slots hold includes and which view ids map to which slot. mapBindings
 * fills a 23-slot array from them, and the private constructor casts each slot into its field. A
 * change in an included binding sets one bit in mDirtyFlags and invalidateAll sets bit 4.
 * executeBindings clears all bits, then runs each include's pending bindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public class ActivityScheduleBindingImpl extends ActivityScheduleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 23 is the total slot count, indices 0 to 22, matching the highest index used below.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The view in slot 1 (frameScheduleDatePickerBg) contains two includes, stored in slots 3 and
    // 4; names, slots and layout ids are given in the same order.
    sIncludes.setIncludes(1, 
        new String[] {"schedule_week_loading", "schedule_elective_week_loading"},
        new int[] {3, 4},
        new int[] {R.layout.schedule_week_loading, R.layout.schedule_elective_week_loading});
    // Slot 2 is contentContainer; its two includes go to slots 5 and 6.
    sIncludes.setIncludes(2, 
        new String[] {"schedule_day_page_loading", "schedule_elective_day_page_loading"},
        new int[] {5, 6},
        new int[] {R.layout.schedule_day_page_loading, R.layout.schedule_elective_day_page_loading});
    // Maps each view id to its slot, starting at 7 because slots 0 to 6 are filled by tag or by
    // include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 7);
    sViewsWithIds.put(R.id.collapsing_toolbar, 8);
    sViewsWithIds.put(R.id.app_toolbar, 9);
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.list_schedule_datePicker, 11);
    sViewsWithIds.put(R.id.cl_search_filter, 12);
    sViewsWithIds.put(R.id.tv_toolbar_search, 13);
    sViewsWithIds.put(R.id.cl_toolbar_refine, 14);
    sViewsWithIds.put(R.id.tv_filter_count, 15);
    sViewsWithIds.put(R.id.iv_icon_filter, 16);
    sViewsWithIds.put(R.id.tv_toolbar_refine, 17);
    sViewsWithIds.put(R.id.days_pager, 18);
    sViewsWithIds.put(R.id.list_events, 19);
    sViewsWithIds.put(R.id.progress, 20);
    sViewsWithIds.put(R.id.emptyState, 21);
    sViewsWithIds.put(R.id.tooltip_anchor, 22);
  }

  /**
   * mapBindings walks root once and fills a new 23-entry array from sIncludes and sViewsWithIds;
   * it is called in the this() argument because the array must exist before the private
   * constructor reads it.
   */
  public ActivityScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the local field count, one per included binding seen by onFieldChange; each cast must
    // match the layout, e.g. bindings[0] is the CoordinatorLayout root and bindings[7] the
    // AppBarLayout found through R.id.app_bar.
    super(bindingComponent, root, 4
      , (AppBarLayout) bindings[7]
      , (Toolbar) bindings[9]
      , (ConstraintLayout) bindings[12]
      , (ConstraintLayout) bindings[14]
      , (CollapsingToolbarLayout) bindings[8]
      , (FrameLayout) bindings[2]
      , (ViewPager) bindings[18]
      , (EmptyView) bindings[21]
      , (ConstraintLayout) bindings[1]
      , (ScheduleWeekLoadingBinding) bindings[3]
      , (ScheduleElectiveWeekLoadingBinding) bindings[4]
      , (ImageView) bindings[16]
      , (RecyclerView) bindings[19]
      , (RecyclerView) bindings[11]
      , (CoordinatorLayout) bindings[0]
      , (AppProgressBar) bindings[20]
      , (ScheduleDayPageLoadingBinding) bindings[5]
      , (ScheduleElectiveDayPageLoadingBinding) bindings[6]
      , (AppToolbar) bindings[10]
      , (View) bindings[22]
      , (TextView) bindings[15]
      , (TextView) bindings[17]
      , (TextView) bindings[13]
      );
    // Clears the tags mapBindings used to find slots 0 to 2, which have no entry in sViewsWithIds.
    this.contentContainer.setTag(null);
    this.frameScheduleDatePickerBg.setTag(null);
    this.mainContent.setTag(null);
    // Stores this binding on the root view so it can be retrieved from that view later.
    setRootTag(root);
    // Marks the binding dirty so the first rebind also runs the included bindings.
    invalidateAll();
  }

  /**
   * Sets only bit 4 (0x10), the whole-binding flag, and invalidates each include so it rebinds its
   * own content; requestRebind then schedules executeBindings rather than running it at once.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    includeWeekLoading.invalidateAll();
    includeWeekLoadingElective.invalidateAll();
    scheduleDayPageLoading.invalidateAll();
    scheduleDayPageLoadingElective.invalidateAll();
    requestRebind();
  }

  /**
   * Checks this binding's flags first, then each include in turn, returning on the first hit; e.g.
   * flags 0 and only scheduleDayPageLoading dirty returns true at the third include check.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeWeekLoading.hasPendingBindings()) {
        return true;
    }
    if (includeWeekLoadingElective.hasPendingBindings()) {
        return true;
    }
    if (scheduleDayPageLoading.hasPendingBindings()) {
        return true;
    }
    if (scheduleDayPageLoadingElective.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Stores nothing and returns true for every variableId.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Passes the same owner to each include so their lifecycle-aware parts follow this binding's
   * owner.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeWeekLoading.setLifecycleOwner(lifecycleOwner);
    includeWeekLoadingElective.setLifecycleOwner(lifecycleOwner);
    scheduleDayPageLoading.setLifecycleOwner(lifecycleOwner);
    scheduleDayPageLoadingElective.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Routes by local field id to the handler for one included binding; ids outside 0 to 3 report no
   * change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeWeekLoading((ScheduleWeekLoadingBinding) object, fieldId);
      case 1 :
        return onChangeScheduleDayPageLoading((ScheduleDayPageLoadingBinding) object, fieldId);
      case 2 :
        return onChangeIncludeWeekLoadingElective((ScheduleElectiveWeekLoadingBinding) object, fieldId);
      case 3 :
        return onChangeScheduleDayPageLoadingElective((ScheduleElectiveDayPageLoadingBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means every property of the included binding changed
  private boolean onChangeIncludeWeekLoading(
      ScheduleWeekLoadingBinding includeWeekLoading, int fieldId) {
    // Any other property id is ignored and returns false; fieldId 0 sets bit 0, and returning true
    // lets the base class schedule a rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }
  private boolean onChangeScheduleDayPageLoading(
      ScheduleDayPageLoadingBinding scheduleDayPageLoading, int fieldId) {
    // Same rule as above, setting bit 1 for the day page loading include.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    return true;
  }
  private boolean onChangeIncludeWeekLoadingElective(
      ScheduleElectiveWeekLoadingBinding includeWeekLoadingElective, int fieldId) {
    // Same rule, bit 2 for the elective week loading include.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    return true;
  }
  private boolean onChangeScheduleDayPageLoadingElective(
      ScheduleElectiveDayPageLoadingBinding scheduleDayPageLoadingElective, int fieldId) {
    // Same rule, bit 3 for the elective day page loading include.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    return true;
  }

  /**
   * Flags are cleared under the lock before the includes run, so a change arriving during the
   * rebind sets fresh bits instead of being wiped.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeWeekLoading);
    executeBindingsOn(includeWeekLoadingElective);
    executeBindingsOn(scheduleDayPageLoading);
    executeBindingsOn(scheduleDayPageLoadingElective);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeWeekLoading
      flag 1 (0x2L): scheduleDayPageLoading
      flag 2 (0x4L): includeWeekLoadingElective
      flag 3 (0x8L): scheduleDayPageLoadingElective
      flag 4 (0x10L): null
    flag mapping end*/
}
