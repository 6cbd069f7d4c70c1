/*
 * Concrete binding for weather_detail_currently_layout that finds ten views once and keeps a dirty
 * flag for rebinding. mapBindings fills a 10-slot array from the root using the id table. The
 * private constructor passes nine slots to the superclass fields and keeps slot 0, the root
 * ConstraintLayout, in its own field. The constructor then tags the root and calls invalidateAll.
 * mDirtyFlags is read and written only inside synchronized blocks by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.solviria.eventsthatflow.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public class WeatherDetailCurrentlyLayoutBindingImpl extends WeatherDetailCurrentlyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 9 in the order listed, for example currently_icon in slot 1 and
        // currently_precipitation in slot 9; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currently_icon, 1);
        sViewsWithIds.put(R.id.currently_temperature, 2);
        sViewsWithIds.put(R.id.guideline3, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.textView6, 5);
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.currently_humidity, 7);
        sViewsWithIds.put(R.id.currently_wind, 8);
        sViewsWithIds.put(R.id.currently_precipitation, 9);
    }
    /**
     * The superclass exposes no field for the root layout, so it is held here privately.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeatherDetailCurrentlyLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 10 slots: index 0 for the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private WeatherDetailCurrentlyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the superclass field order, so slots are picked out of order:
        // currentlyHumidity is slot 7 and currentlyIcon is slot 1.
        super(bindingComponent
            , root
            , 0 // numBindings
            // views
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried in the layout now that mboundView0 holds the reference.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; bit 0 alone is enough.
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
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }



    /**
     * No local fields are observed, so a field change never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags is the entire binding pass; hasPendingBindings is then false until the
     * next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set and are overwritten with 0x1 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
