/*
 * Builds the date-time picker binding. mapBindings fills a fifteen-slot array, with ids giving
 * slots 1 to 14 and the top ConstraintLayout taking slot 0. The slots then go to the parent's
 * constructor in the parent's alphabetical field order, not in slot order. The root is kept in a
 * private field because the parent has none for it. No variables are bound, so mDirtyFlags only
 * records a pending rebind, which executeBindings clears.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentDateTimePickerBindingImpl extends FragmentDateTimePickerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order in this map, frame_layout first and iv_second_bubble last. The
    // constructor's casts must use the same numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_layout, 1);
    sViewsWithIds.put(R.id.constraint_layout, 2);
    sViewsWithIds.put(R.id.tv_header_text, 3);
    sViewsWithIds.put(R.id.tv_sub_header_text, 4);
    sViewsWithIds.put(R.id.tv_calendar, 5);
    sViewsWithIds.put(R.id.v_calendar, 6);
    sViewsWithIds.put(R.id.tv_picker, 7);
    sViewsWithIds.put(R.id.v_picker, 8);
    sViewsWithIds.put(R.id.vpPager, 9);
    sViewsWithIds.put(R.id.btn_cancel, 10);
    sViewsWithIds.put(R.id.btn_save, 11);
    sViewsWithIds.put(R.id.iv_first_bubble, 12);
    sViewsWithIds.put(R.id.guideline_vertical, 13);
    sViewsWithIds.put(R.id.iv_second_bubble, 14);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Begins with all bits set until the constructor's invalidateAll leaves just 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentDateTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 15 covers the 14 id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, slot 10 (btn_cancel) comes first
    // because btnCancel sorts first, and slot 5 (tv_calendar) fills tvCalendar ahead of slot 3's
    // tvHeaderText.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        , (com.solviria.eventsthatflow.ui.widget.WrappingViewPager) bindings[9]
        );
    // Slot 0 is the top ConstraintLayout. Its mapping tag is cleared so that the tag is free for
    // other code.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Flags the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Synchronized on the binding because hasPendingBindings reads this flag and
        // executeBindings resets it.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The zero local field count passed to super means no observable is watched, so this never
    // reports a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
