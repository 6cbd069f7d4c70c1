/*
 * Concrete binding for weather_detail_forecast_layout that finds six views once and then tracks
 * only a rebind flag. mapBindings fills a 6-slot array from the root using the id table. Slots 1
 * to 5 go to the superclass fields, and slot 0, the root ConstraintLayout, stays in a private
 * field. The constructor tags the root and calls invalidateAll. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the instance lock.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class WeatherDetailForecastLayoutBindingImpl extends WeatherDetailForecastLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 5 in the order listed, for example textView2 in slot 1 and
        // forecast_hourly in slot 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.forecast_separator, 2);
        sViewsWithIds.put(R.id.forecast_max_temp, 3);
        sViewsWithIds.put(R.id.forecast_min_temp, 4);
        sViewsWithIds.put(R.id.forecast_hourly, 5);
    }
    /**
     * The root has no field in the superclass, so it is held here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeatherDetailForecastLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private WeatherDetailForecastLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots are picked to match the superclass parameter order, for example forecastHourly
        // from slot 5 and textView2 from slot 1.
        super(bindingComponent
            , root
            , 0 // numBindings
            // views
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the field holds the reference.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from there later.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone makes the flags non-zero, which is all hasPendingBindings checks.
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

    /**
     * Any variableId is accepted with true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    /**
     * No fields are observed, so a change never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, which ends the pending state until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; invalidateAll in the constructor replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
