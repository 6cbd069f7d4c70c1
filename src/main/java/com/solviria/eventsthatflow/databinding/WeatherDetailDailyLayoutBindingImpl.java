/*
 * Concrete binding for weather_detail_daily_layout that resolves three views from an array of root
 * views. mapBindings places textView2 in slot 0, an unnamed View in slot 1 and forecastDaily in
 * slot 2. The constructor hands roots[0] to the superclass as its root and clears each view's tag.
 * It then tags every root and queues a rebind. A single dirty flag, guarded by the instance lock,
 * records whether a rebind is pending.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WeatherDetailDailyLayoutBindingImpl extends WeatherDetailDailyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings can place views only by the tags they carry in the layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View mboundView1;

    // The layout has a merge root, so the binding spans several root views.
    public WeatherDetailDailyLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 3 is the slot count; mapBindings walks every view in roots, not just the first.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private WeatherDetailDailyLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the superclass root view, even though the binding covers all
        // roots.
        super(bindingComponent, roots[0]
            , 0 // numBindings
            // views
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[0]
            );
        // Each view's layout tag is cleared once the view is held in a field, starting with
        // forecastDaily here.
        this.forecastDaily.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.textView2.setTag(null);
        // Takes the whole array, so each root view is tagged with this binding rather than only
        // roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 so hasPendingBindings reports true until executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable without storing it.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; construction replaces this with 0x1 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
