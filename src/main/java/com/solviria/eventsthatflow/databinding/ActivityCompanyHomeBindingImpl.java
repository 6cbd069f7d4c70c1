/*
 * Binds the company home screen layout. Its own views are only looked up, while an included home
 * content layout carries every binding that runs. The constructor maps the view tree into a
 * bindings array, stores the views through the superclass and marks everything dirty.
 * Invalidation, pending checks, the lifecycle owner and rebinding are then forwarded to the
 * included binding. mDirtyFlags, read and written only under the instance lock, is the state
 * shared between change callbacks and executeBindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class ActivityCompanyHomeBindingImpl extends ActivityCompanyHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: index 0 is the root and 1 to 10 are the views below it. The include entry
        // places the content layout inside the view at slot 1 and puts its binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_company_home_content"},
            new int[] {2},
            new int[] {R.layout.layout_company_home_content});
        // Maps each view id to its slot in the bindings array; for example, R.id.progress lands in
        // bindings[10] and is passed on as the AppProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_companyHome_logo, 3);
        sViewsWithIds.put(R.id.event_detail_title, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btn_chat, 6);
        sViewsWithIds.put(R.id.badge_view, 7);
        sViewsWithIds.put(R.id.frameLayout_companyHome_bgContainer, 8);
        sViewsWithIds.put(R.id.imageView_companyHome_bgImage, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    public ActivityCompanyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 11-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange handles that field, slot 0,
        // as the included content binding.
        super(bindingComponent, root, 1
            , (com.solviria.eventsthatflow.ui.widget.AppBadge) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (com.solviria.eventsthatflow.ui.widget.AppProgressBar) bindings[10]
            , (com.solviria.eventsthatflow.ui.widget.AppToolbar) bindings[5]
            );
        // Slots 0 and 1 are not in sViewsWithIds, so they were found by their tags; clearing the
        // tags removes those markers once mapping is done.
        this.frameLayoutCompanyHomeContent.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // Field initialisers run before this line, so the all-ones start value of mDirtyFlags is
        // replaced here and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the whole-layout flag; the included binding is
                // invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        companyHomeContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included content counts as pending here too, even when this
        // binding's own flags are clear.
        if (companyHomeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, yet the call always reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so both bindings observe with one lifecycle.
        companyHomeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCompanyHomeContent((com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompanyHomeContent(com.solviria.eventsthatflow.databinding.LayoutCompanyHomeContentBinding CompanyHomeContent, int fieldId) {
        switch (fieldId) {
            // Only a catch-all change from the content binding sets flag 0 (0x1); any other field
            // id returns false and is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before delegating, so a change that arrives during the child's
            // rebind sets a fresh flag instead of being wiped.
            mDirtyFlags = 0;
        }
        // Nothing is written to this layout's own views; the whole rebind is the included
        // content's pass.
        executeBindingsOn(companyHomeContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): companyHomeContent
        flag 1 (0x2L): null
    flag mapping end*/
}
