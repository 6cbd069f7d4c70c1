/*
 * Builds the date picker binding. mapBindings fills a three-slot array: ids put the grid in slot 1
 * and the bottom line in slot 2, and the top ConstraintLayout fills slot 0. These slots go to the
 * parent's constructor. No variables are bound, so mDirtyFlags only tracks whether a rebind is
 * pending, and executeBindings only clears it.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentDatePickerBindingImpl extends FragmentDatePickerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cal_grid_view, 1);
    sViewsWithIds.put(R.id.v_bottom_line, 2);
  }

  /**
   * Starts fully set. invalidateAll in the constructor then reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentDatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 must exceed the highest slot used, 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentDatePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.solviria.eventsthatflow.ui.widget.WrappingGridView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[2]
        );
    // The top view already sits in the parent's root field, so only its mapping tag is cleared
    // here, with no extra private field.
    this.root.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, so the binding reports pending work until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Held under the binding's lock because the flag is read in hasPendingBindings and reset
        // in executeBindings.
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
    // The parent gets a local field count of 0, so no observable is registered and this never
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
