/*
 * Implements the profile-screen binding over a 26-slot view array. It wires four included bindings
 * (app bar, header section, connection section and shimmer preview) and two containers that have
 * no public field. An include's change arrives in onFieldChange by local field id and sets that
 * include's bit in mDirtyFlags, while 0x10 marks a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding's own flags,
 * then pass the call to all four includes. setVariable accepts any id and value, stores nothing
 * and returns true.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slots 1 and 2 are the FrameLayout and LinearLayout kept as mboundView1
    // and mboundView2, and slot 3 is rowsSection. Slots 4 to 6 and 11 to 25 are views found by id,
    // and slots 7 to 10 are include bindings. The three include groups place the app bar in slot
    // 0, the shimmer in slot 1, and the header and connection sections in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0, 
        new String[] {"appbar"},
        new int[] {7},
        new int[] {R.layout.appbar});
    sIncludes.setIncludes(1, 
        new String[] {"activity_profile_shimmer_preview"},
        new int[] {10},
        new int[] {R.layout.activity_profile_shimmer_preview});
    sIncludes.setIncludes(2, 
        new String[] {"profile_header_section","profile_connection_section"},
        new int[] {8,9},
        new int[] {R.layout.profile_header_section,R.layout.profile_connection_section});
    // The values are slot indexes, not view ids, and they must match the casts in the constructor;
    // for example, R.id.progress maps to slot 25, which is cast to AppProgressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.job_role_divider, 4);
    sViewsWithIds.put(R.id.v_divider_after_photos, 5);
    sViewsWithIds.put(R.id.v_divider_after_notes, 6);
    sViewsWithIds.put(R.id.linear_layout, 11);
    sViewsWithIds.put(R.id.empty_view, 12);
    sViewsWithIds.put(R.id.contact_info, 13);
    sViewsWithIds.put(R.id.job_role, 14);
    sViewsWithIds.put(R.id.about, 15);
    sViewsWithIds.put(R.id.connections, 16);
    sViewsWithIds.put(R.id.pending_connections_budge, 17);
    sViewsWithIds.put(R.id.connections_budge, 18);
    sViewsWithIds.put(R.id.photos, 19);
    sViewsWithIds.put(R.id.photos_budge, 20);
    sViewsWithIds.put(R.id.notes, 21);
    sViewsWithIds.put(R.id.notes_badge, 22);
    sViewsWithIds.put(R.id.interests, 23);
    sViewsWithIds.put(R.id.interests_badge, 24);
    sViewsWithIds.put(R.id.progress, 25);
  }

  /**
   * These two containers have no public field. The constructor reads them from slots 1 and 2 and
   * clears their tags.
   */
  private final FrameLayout mboundView1;
  private final LinearLayout mboundView2;

  public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are four local fields. The arguments follow the base class's alphabetical parameter
    // order, so the slots come out of sequence: about is slot 15, connections is 16 and
    // connectionsBudge is 18.
    super(bindingComponent, root, 4
      , (LinearLayout) bindings[15]
      , (LinearLayout) bindings[16]
      , (TextView) bindings[18]
      , (LinearLayout) bindings[13]
      , (EmptyView) bindings[12]
      , (AppbarBinding) bindings[7]
      , (LinearLayout) bindings[23]
      , (TextView) bindings[24]
      , (LinearLayout) bindings[14]
      , (View) bindings[4]
      , (LinearLayout) bindings[11]
      , (CoordinatorLayout) bindings[0]
      , (LinearLayout) bindings[21]
      , (TextView) bindings[22]
      , (TextView) bindings[17]
      , (LinearLayout) bindings[19]
      , (TextView) bindings[20]
      , (ProfileConnectionSectionBinding) bindings[9]
      , (ProfileHeaderSectionBinding) bindings[8]
      , (AppProgressBar) bindings[25]
      , (LinearLayout) bindings[3]
      , (ActivityProfileShimmerPreviewBinding) bindings[10]
      , (View) bindings[6]
      , (View) bindings[5]
      );
    this.mainContent.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.rowsSection.setTag(null);
    setRootTag(root);
    // The binding starts with the full-refresh bit set, and requestRebind inside invalidateAll
    // schedules the first pass, which covers every include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is bit 4, one above the four include bits 0x1 to 0x8, so a full refresh is recorded
        // without marking any include as changed.
        mDirtyFlags = 0x10L;
    }
    includeAppBar.invalidateAll();
    profileHeaderSection.invalidateAll();
    profileConnectionSection.invalidateAll();
    shimmer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The includes are checked in the same order that invalidateAll visits them, and the first one
    // with work pending ends the scan.
    if (includeAppBar.hasPendingBindings()) {
        return true;
    }
    if (profileHeaderSection.hasPendingBindings()) {
        return true;
    }
    if (profileConnectionSection.hasPendingBindings()) {
        return true;
    }
    if (shimmer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeAppBar.setLifecycleOwner(lifecycleOwner);
    profileHeaderSection.setLifecycleOwner(lifecycleOwner);
    profileConnectionSection.setLifecycleOwner(lifecycleOwner);
    shimmer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids map 0 to the app bar, 1 to the shimmer, 2 to the header section and 3 to
    // the connection section, matching bits 0x1 to 0x8; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeAppBar((AppbarBinding) object, fieldId);
      case 1 :
        return onChangeShimmer((ActivityProfileShimmerPreviewBinding) object, fieldId);
      case 2 :
        return onChangeProfileHeaderSection((ProfileHeaderSectionBinding) object, fieldId);
      case 3 :
        return onChangeProfileConnectionSection((ProfileConnectionSectionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeAppBar(AppbarBinding IncludeAppBar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShimmer(ActivityProfileShimmerPreviewBinding Shimmer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileHeaderSection(ProfileHeaderSectionBinding ProfileHeaderSection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProfileConnectionSection(ProfileConnectionSectionBinding ProfileConnectionSection, int fieldId) {
    // Only a whole-binding change sets 0x8; any other fieldId leaves the flags untouched and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The flags are cleared under the lock before the includes run, so a change reported during
      // their execution sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeAppBar);
    executeBindingsOn(profileHeaderSection);
    executeBindingsOn(profileConnectionSection);
    executeBindingsOn(shimmer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeAppBar
      flag 1 (0x2L): shimmer
      flag 2 (0x4L): profileHeaderSection
      flag 3 (0x8L): profileConnectionSection
    flag mapping end*/
}
