/*
 * Implements the about-screen binding: it fills the base class fields from a seven-slot array and
 * keeps two included bindings, the app bar and the shimmer preview, in step with itself. Each
 * include reports changes through onFieldChange, which sets that include's bit in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state first and then walk both includes. No variables are declared, so setVariable
 * accepts any id and value, stores nothing and returns true.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public class ActivityProfileAboutBindingImpl extends ActivityProfileAboutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slots are 0 mainContent, 1 frameLayout, 2 the app bar binding, 3 the shimmer binding,
    // and 4 to 6 the views found by id. Include group 0 places the app bar inside slot 0, and
    // group 1 places the shimmer inside slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"appbar"},
        new int[] {2},
        new int[] {R.layout.appbar});
    sIncludes.setIncludes(1, 
        new String[] {"label_field_list_shimmer_preview"},
        new int[] {3},
        new int[] {R.layout.label_field_list_shimmer_preview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.fieldsContainer, 6);
  }

  public ActivityProfileAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityProfileAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two local fields: the app bar is field 0 and the shimmer is field 1, matching the
    // cases in onFieldChange and the bits 0x1 and 0x2.
    super(bindingComponent, root, 2
      , (AppbarBinding) bindings[2]
      , (NestedScrollView) bindings[5]
      , (EmptyView) bindings[4]
      , (LinearLayout) bindings[6]
      , (FrameLayout) bindings[1]
      , (CoordinatorLayout) bindings[0]
      , (LabelFieldListShimmerPreviewBinding) bindings[3]
      );
    // The two layout views not listed in sViewsWithIds have their tags cleared after mapping.
    // setRootTag then ties the root view to this binding.
    this.frameLayout.setTag(null);
    this.mainContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits just above the app bar bit 0x1 and the shimmer bit 0x2, so it marks a full
        // refresh without marking either include as changed.
        mDirtyFlags = 0x4L;
    }
    appBar.invalidateAll();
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
    if (appBar.hasPendingBindings()) {
        return true;
    }
    // The shimmer is checked only when this binding and the app bar have nothing pending; the
    // first true ends the scan.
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
    appBar.setLifecycleOwner(lifecycleOwner);
    shimmer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppBar((AppbarBinding) object, fieldId);
      case 1 :
        return onChangeShimmer((LabelFieldListShimmerPreviewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppBar(AppbarBinding AppBar, int fieldId) {
    // field id 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeShimmer(LabelFieldListShimmerPreviewBinding Shimmer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(appBar);
    executeBindingsOn(shimmer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appBar
      flag 1 (0x2L): shimmer
    flag mapping end*/
}
