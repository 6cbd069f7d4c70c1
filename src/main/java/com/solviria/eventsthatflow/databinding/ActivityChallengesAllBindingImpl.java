/*
 * Connects the all-challenges layout to its binding through eight slots: the root coordinator in 0
 * and seven views found by id in 1 to 7. The layout has no includes, observed fields or variables,
 * so a single dirty bit, 0x1, is the only state. invalidateAll sets that bit and requests a
 * rebind, and executeBindings only clears it, since no view takes a bound value.
 * hasPendingBindings checks that bit alone, because there are no nested bindings to ask.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityChallengesAllBindingImpl extends ActivityChallengesAllBinding {

  /**
   * No included layouts, so no include table is passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 7 are filled by looking up these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.app_toolbar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.frameLayout_challenges_container, 4);
    sViewsWithIds.put(R.id.recyclerView_challenges_all_list, 5);
    sViewsWithIds.put(R.id.layout_challenges_all_empty_view, 6);
    sViewsWithIds.put(R.id.appProgressBar_challenges_all, 7);
  }

  public ActivityChallengesAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots: the root plus the seven id'd views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityChallengesAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 0: nothing is observed, which matches the empty switch in onFieldChange.
      super(bindingComponent, root, 0
          , (com.google.android.material.appbar.AppBarLayout) bindings[1]
          , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[7]
          , (androidx.appcompat.widget.Toolbar) bindings[2]
          , (android.widget.FrameLayout) bindings[4]
          , (com.solviria.eventsthatflow.ui.widget.EmptyView) bindings[6]
          , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
          , (com.yayandroid.parallaxrecyclerview.ParallaxRecyclerView) bindings[5]
          , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[3]
          );
      // The root was found through its tag during mapping, so the tag is cleared before the
      // binding is attached with setRootTag.
      this.mainContent.setTag(null);

      setRootTag(root);
      // Marks the binding dirty so the first executeBindings pass runs.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit, so assignment and OR have the same effect here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // With no nested bindings, this bit alone decides the result.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever observed, so every id reports no change.
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the bit is the whole of the work, because no view takes a bound value.
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id without storing it, since the layout declares no variables.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
