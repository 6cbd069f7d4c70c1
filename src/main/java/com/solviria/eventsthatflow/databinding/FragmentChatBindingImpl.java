/*
 * Binds the chat screen layout. One scan of the view tree fills a 35-slot array, and each slot is
 * cast into the typed view fields of the base binding. The included app bar binding is the single
 * observed field. A 64-bit mask holds pending work: invalidateAll and app bar change callbacks set
 * its bits, hasPendingBindings reads it together with the app bar's own state, and executeBindings
 * clears it and then runs the app bar's bindings. Every method that reads or writes the mask holds
 * this object's lock while doing so.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, declares one include tagged "appbar", whose binding goes into slot 1
        // and is inflated from R.layout.appbar. The 35 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"appbar"},
            new int[] {1},
            new int[] {R.layout.appbar});
        // Maps each view id to a fixed slot from 2 to 34. The private constructor reads the array
        // by these same numbers, so changing a slot here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 2);
        sViewsWithIds.put(R.id.constraintLayout_chat_media_container, 3);
        sViewsWithIds.put(R.id.linerLayout_chat_gif_search, 4);
        sViewsWithIds.put(R.id.editText_chat_gif_search, 5);
        sViewsWithIds.put(R.id.button_chat_gif_search, 6);
        sViewsWithIds.put(R.id.recyclerView_chat_media_list, 7);
        sViewsWithIds.put(R.id.button_chat_media_share_location, 8);
        sViewsWithIds.put(R.id.frameLayout_chat_location_container, 9);
        sViewsWithIds.put(R.id.chat_list_container, 10);
        sViewsWithIds.put(R.id.empty_view, 11);
        sViewsWithIds.put(R.id.name, 12);
        sViewsWithIds.put(R.id.text_date, 13);
        sViewsWithIds.put(R.id.purpose, 14);
        sViewsWithIds.put(R.id.invite, 15);
        sViewsWithIds.put(R.id.rv_tag_list, 16);
        sViewsWithIds.put(R.id.input_container, 17);
        sViewsWithIds.put(R.id.end_guideline, 18);
        sViewsWithIds.put(R.id.start_guideline, 19);
        sViewsWithIds.put(R.id.tv_edit_message_label, 20);
        sViewsWithIds.put(R.id.iv_chat_close_edit, 21);
        sViewsWithIds.put(R.id.tv_edit_message, 22);
        sViewsWithIds.put(R.id.edit_group, 23);
        sViewsWithIds.put(R.id.message_input, 24);
        sViewsWithIds.put(R.id.send_button, 25);
        sViewsWithIds.put(R.id.btn_get_photo, 26);
        sViewsWithIds.put(R.id.btn_get_audio, 27);
        sViewsWithIds.put(R.id.btn_get_location, 28);
        sViewsWithIds.put(R.id.btn_mention, 29);
        sViewsWithIds.put(R.id.btn_get_gif, 30);
        sViewsWithIds.put(R.id.btn_get_sticker, 31);
        sViewsWithIds.put(R.id.view_chat_indicator, 32);
        sViewsWithIds.put(R.id.divider, 33);
        sViewsWithIds.put(R.id.progress_bar, 34);
    }

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the filled 35-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the app bar binding, which arrives
        // as localFieldId 0 in onFieldChange. The casts follow the base constructor's parameter
        // order, not slot order, so bindings[27], the btn_get_audio view, comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.solviria.eventsthatflow.ui.widget.filterview.search.FilterSearchView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.FrameLayout) bindings[9]
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.component.conversation.chat.ChatEditText) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[34]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solviria.eventsthatflow.ui.component.mention.MentionListView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[32]
            );
        this.mainContent.setTag(null);
        setRootTag(root);
        // Runs last so every field above is assigned before the first rebind is requested. It also
        // replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets only flag 1, the whole-binding bit, and drops flag 0,
                // because the app bar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        includeAppBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; the app bar is checked only after the lock is
            // released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included app bar makes this binding report pending too.
        if (includeAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the app bar's bindings follow the same lifecycle as this
        // one.
        includeAppBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the app bar, is tracked; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // The OR keeps flag 1 if a full invalidation is already pending.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the caller a rebind is needed; a fieldId other than 0 returns false and
            // leaves the mask unchanged.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before any binding work, so a change arriving
            // during the pass sets a new bit and causes another pass instead of being erased.
            mDirtyFlags = 0;
        }
        // Runs the app bar's pending bindings inside this pass; this binding has no expressions of
        // its own.
        executeBindingsOn(includeAppBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeAppBar
        flag 1 (0x2L): null
    flag mapping end*/
}
