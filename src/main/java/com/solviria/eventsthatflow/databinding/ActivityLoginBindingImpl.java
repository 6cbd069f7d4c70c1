/*
 * Builds the activity_login binding by mapping an inflated tree into eleven slots and tracking
 * staleness in a dirty-flag word. The static tables say where the logo include goes (slot 1) and
 * which id lands in which slot (2 to 10); slot 0 is the root. The private constructor casts the
 * slots into the base class fields. invalidateAll must run before the first rebind so that both
 * this binding and the logo are marked stale. executeBindings only clears flags and runs the
 * logo's bindings, since this layout has no variables of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 for the root FrameLayout, 1 for the layout_login_logo include, and 2 to
        // 10 for the nine views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login_logo"},
            new int[] {1},
            new int[] {R.layout.layout_login_logo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.scrollContainer, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.loginInput, 5);
        sViewsWithIds.put(R.id.passwordInput, 6);
        sViewsWithIds.put(R.id.sign_in, 7);
        sViewsWithIds.put(R.id.help, 8);
        sViewsWithIds.put(R.id.textTermsPrivacy, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field for the logo binding. Example: R.id.sign_in maps to slot
        // 7, and slot 7 is cast to Button and passed as the tenth view argument, signIn.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.solviria.eventsthatflow.databinding.LayoutLoginLogoBinding) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Here the root is a declared field (rootContainer, slot 0), so its tag is cleared through
        // that field rather than through a separate root field.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the stale flag 0x2L; the logo is then invalidated on its own before a
                // rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        includeLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the logo also counts as pending work here, so callers that wait on this
        // binding also wait for the logo.
        if (includeLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because the layout defines no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the logo, is handled; other ids return false and leave the
                // flags unchanged.
                return onChangeIncludeLogo((com.solviria.eventsthatflow.databinding.LayoutLoginLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLogo(com.solviria.eventsthatflow.databinding.LayoutLoginLogoBinding IncludeLogo, int fieldId) {
        // fieldId 0 is the whole-object change notification. Only that sets flag 0x1L;
        // property-level changes return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before delegating means a change raised during the logo's
            // bindings is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLogo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLogo
        flag 1 (0x2L): null
    flag mapping end*/
}
