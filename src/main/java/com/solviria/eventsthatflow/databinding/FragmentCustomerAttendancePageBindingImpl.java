/*
 * Builds the attendance page binding by mapping the inflated views into a five-slot array and
 * handing the slots to the abstract parent's constructor. sViewsWithIds gives slots 2 to 4 to the
 * views that have ids. Slot 0 holds the root FrameLayout and slot 1 the placeholder LinearLayout;
 * both are found by their binding tags rather than by id. The layout binds no variables or
 * observable fields, so mDirtyFlags only records whether a rebind has been requested, and
 * executeBindings just clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentCustomerAttendancePageBindingImpl extends FragmentCustomerAttendancePageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. The size 5 passed to
    // mapBindings must exceed the highest slot, 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_list_customer_attendance, 2);
    sViewsWithIds.put(R.id.empty_state_customer_attendance_list, 3);
    sViewsWithIds.put(R.id.shimmer_customer_attendance_list, 4);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout rootFrameLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll then narrows it to the single bit
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCustomerAttendancePageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCustomerAttendancePageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (io.supercharge.shimmerlayout.ShimmerLayout) bindings[4]
        );
    // Clears the tag used to locate this view during mapping, which leaves the view's tag free for
    // other code.
    this.fakeContentCustomerAttendanceList.setTag(null);
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports true
    // until it runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the binding's own lock because hasPendingBindings and executeBindings read and
    // reset the same flag.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observable is registered and no field
    // change ever marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the flag so that hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
