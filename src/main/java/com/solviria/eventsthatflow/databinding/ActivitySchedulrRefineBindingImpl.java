/*
 * Locates the views of the activity_schedulr_refine layout into an 8-slot array and forwards all
 * rebind work to the included app bar binding, as this binding evaluates no expressions of its
 * own. Bit 0 of mDirtyFlags marks a change in the app bar binding and bit 1 a full invalidation.
 * executeBindings clears both bits and then rebinds the include.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView;

public class ActivitySchedulrRefineBindingImpl extends ActivitySchedulrRefineBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 8 slots, 0 to 7; slot 0 is the root, and its include is placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"appbar"},
        new int[] {3},
        new int[] {R.layout.appbar});
    // Ids cover slots 2 and 4 to 7; slots 0 and 1 are found by tag and slot 3 through the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.sv_main, 4);
    sViewsWithIds.put(R.id.v_label_filter, 5);
    sViewsWithIds.put(R.id.track_flow, 6);
    sViewsWithIds.put(R.id.presenter_flow, 7);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;

  public ActivitySchedulrRefineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot array must exist before the private constructor runs, so it is built in the this()
    // argument.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySchedulrRefineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field, the app bar include with id 0 in onFieldChange; bindings[7] is presenterFlow
    // and bindings[6] trackFlow, so the argument order follows the base constructor, not slot
    // order.
    super(bindingComponent, root, 1
      , (View) bindings[2]
      , (AppbarBinding) bindings[3]
      , (ConstraintLayout) bindings[1]
      , (FilterSectionView) bindings[7]
      , (ScrollView) bindings[4]
      , (FilterSectionView) bindings[6]
      , (TextView) bindings[5]
      );
    this.mainContainer.setTag(null);
    // The root CoordinatorLayout in slot 0 is kept in a private field because the base class has
    // no field for it; its tag is cleared like slot 1's.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets bit 1 and invalidates the app bar so both rebind on the next scheduled pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includeAppBar.invalidateAll();
    requestRebind();
  }

  /**
   * True while this binding's flags are nonzero or the app bar still has pending work.
   */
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
    // Stores nothing; true is returned for any variableId.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Keeps the app bar include on the same lifecycle owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    includeAppBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeAppBar((AppbarBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means every property of the included binding changed
  private boolean onChangeIncludeAppBar(AppbarBinding includeAppBar, int fieldId) {
    // Property ids other than 0 return false and request no rebind; fieldId 0 sets bit 0.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    // Both bits are cleared first so changes arriving during the rebind are kept, then the app bar
    // is rebound.
    synchronized(this) {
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
