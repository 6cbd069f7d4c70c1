/*
 * Builds a view holder for the collection disclaimer screen from an inflated view tree, with two
 * nested child bindings: the app bar and the seminar user row. Static tables tell mapBindings
 * where each included layout and each id'd view goes in a 10-slot array, and the private
 * constructor hands those slots to the superclass. The class binds no variables of its own, so its
 * dirty bits only track the two children. A child's whole-object change sets that child's bit,
 * invalidateAll sets a separate bit, and executeBindings clears them all and then runs each
 * child's pending bindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;

        public class ActivityCollectionCirtifyDisclaimerBindingImpl extends ActivityCollectionCirtifyDisclaimerBinding  {

        @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            // The table is sized to the 10 binding slots, and setIncludes keys each include by the
            // slot of the parent view that holds it. The app bar sits under slot 0 (the
            // coordinator layout) and lands in slot 2; the user row sits under slot 1 (the
            // constraint layout) and lands in slot 3.
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
            sIncludes.setIncludes(0, 
                new String[] {"appbar"},
                new int[] {2},
                new int[] {com.solviria.eventsthatflow.R.layout.appbar});
            sIncludes.setIncludes(1, 
                new String[] {"list_item_seminar_user"},
                new int[] {3},
                new int[] {com.solviria.eventsthatflow.R.layout.list_item_seminar_user});
            // Slots 4 to 9 are found by view id rather than by tag, and each value is the index
            // the constructor reads back; for example, the accept button id maps to 5 and is read
            // as bindings[5] and cast to Button.
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textview_collection_disclaimer_accept_description, 4);
            sViewsWithIds.put(com.solviria.eventsthatflow.R.id.button_collection_disclaimer_accept, 5);
            sViewsWithIds.put(com.solviria.eventsthatflow.R.id.view_collection_disclaimer_content, 6);
            sViewsWithIds.put(com.solviria.eventsthatflow.R.id.scroll_collection_disclaimer_content, 7);
            sViewsWithIds.put(com.solviria.eventsthatflow.R.id.textview_collection_disclaimer_terms_and_condition_text, 8);
            sViewsWithIds.put(com.solviria.eventsthatflow.R.id.progressbar_collection_disclaimer, 9);
        }

        public ActivityCollectionCirtifyDisclaimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // mapBindings walks root once and returns the filled 10-slot array that the private
            // constructor unpacks.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
        }
        private ActivityCollectionCirtifyDisclaimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // 2 is the count of observed local fields, ids 0 and 1, which are the two included
            // bindings dispatched in onFieldChange. Each slot is cast to the type of the
            // superclass parameter in that position, so a layout that puts a different view type
            // under one of these ids throws ClassCastException here.
            super(bindingComponent, root, 2
                , (android.widget.Button) bindings[5]
                , (com.solviria.eventsthatflow.databinding.ListItemSeminarUserBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[9]
                , (com.solviria.eventsthatflow.ui.widget.ScrollViewWithReachedBottomListener) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[6]
                );
            // Clears the marker tags mapBindings used to find these two views once their slots are
            // filled.
            this.constraintLayout.setTag(null);
            this.mainContent.setTag(null);
            // Stores this binding on root so a later bind or lookup on the same view returns this
            // instance.
            setRootTag(root);
            // Replaces the initial all-ones dirty word and schedules the first bind.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x4 is a bit beyond the two child flags in the mapping below; assigning
                    // rather than OR-ing drops any pending child bits, and any nonzero value makes
                    // hasPendingBindings report true.
                    mDirtyFlags = 0x4L;
            }
            // The children are invalidated too, because this binding has no expressions of its own
            // that would refresh them.
            includeAppBar.invalidateAll();
            collectionDisclaimerUser.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // This check uses the same lock as the flag writers, and the children are asked
                // only when this binding's own word is zero.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (includeAppBar.hasPendingBindings()) {
                return true;
            }
            if (collectionDisclaimerUser.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
        }

        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            includeAppBar.setLifecycleOwner(lifecycleOwner);
            collectionDisclaimerUser.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId 0 is the app bar and 1 is the user row; any other id reports no change.
            switch (localFieldId) {
                case 0 :
                    return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
                case 1 :
                    return onChangeCollectionDisclaimerUser((com.solviria.eventsthatflow.databinding.ListItemSeminarUserBinding) object, fieldId);
            }
            return false;
        }
        private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
            // Only a whole-object change (BR._all) marks the bit, and returning true lets the base
            // class request a rebind.
            if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeCollectionDisclaimerUser(com.solviria.eventsthatflow.databinding.ListItemSeminarUserBinding CollectionDisclaimerUser, int fieldId) {
            if (fieldId == BR._all) {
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
                // Flags are cleared before the children run, so a change reported while they
                // execute sets a fresh bit instead of being wiped.
                mDirtyFlags = 0;
            }
            executeBindingsOn(includeAppBar);
            executeBindingsOn(collectionDisclaimerUser);
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): includeAppBar
            flag 1 (0x2L): collectionDisclaimerUser
        flag mapping end*/
}
