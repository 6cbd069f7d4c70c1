/*
 * Binds the weather detail screen's layout: a CoordinatorLayout root with the app bar included in
 * one LinearLayout and three detail sections included in a second. The constructor maps views and
 * included bindings into an eight-slot array, passes them to the base class, clears the mapping
 * tags and marks everything dirty. A long bit mask, mDirtyFlags, records which included binding
 * changed. The onChange methods set bits, hasPendingBindings reads them, and executeBindings
 * clears them before running each included binding. The mask is only touched inside
 * synchronized(this), while calls on the included bindings happen outside the lock.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.R;

public class ActivityWeatherDetailBindingImpl extends ActivityWeatherDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 and 2 are the LinearLayouts, 3 to 6 are included bindings,
        // and 7 is the background ImageView found by id. Each setIncludes call names the parent
        // slot, the include tags, the slots their bindings land in, and their layout resources. So
        // the appbar binding goes to slot 3 under slot 1, and the three detail layouts go to slots
        // 4, 5 and 6 under slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"appbar"},
            new int[] {3},
            new int[] {R.layout.appbar});
        sIncludes.setIncludes(2, 
            new String[] {"weather_detail_currently_layout", "weather_detail_forecast_layout", "weather_detail_daily_layout"},
            new int[] {4, 5, 6},
            new int[] {R.layout.weather_detail_currently_layout,
                R.layout.weather_detail_forecast_layout,
                R.layout.weather_detail_daily_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The background is the only view here looked up by id, so the constructor never clears
        // its tag.
        sViewsWithIds.put(R.id.weather_details_background, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityWeatherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the Object array whose slots the
        // private constructor casts; the size 8 must cover every slot number used in the tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per included binding, matching the
        // four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.solviria.eventsthatflow.databinding.AppbarBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.solviria.eventsthatflow.databinding.WeatherDetailCurrentlyLayoutBinding) bindings[4]
            , (com.solviria.eventsthatflow.databinding.WeatherDetailDailyLayoutBinding) bindings[6]
            , (com.solviria.eventsthatflow.databinding.WeatherDetailForecastLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[7]
            );
        // Views found by tag have their tag reset to null after mapping; setRootTag then stores
        // this binding on the root.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 0x10 alone, the full-refresh bit with no field of its own, and
     * drops any partial bits. It then invalidates the four included bindings before scheduling a
     * rebind, so the next pass refreshes all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeAppBar.invalidateAll();
        weatherDetailCurrentlyLayout.invalidateAll();
        weatherDetailForecastLayout.invalidateAll();
        weatherDetailDailyLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's mask first, then each included binding in declaration order, and stops
     * at the first hit. For example, once onChangeIncludeAppBar has set 0x4, it returns true
     * without asking any child.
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
        if (weatherDetailCurrentlyLayout.hasPendingBindings()) {
            return true;
        }
        if (weatherDetailForecastLayout.hasPendingBindings()) {
            return true;
        }
        if (weatherDetailDailyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports every id as handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Passes the same owner to each included binding after the base call, so all of them observe
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeAppBar.setLifecycleOwner(lifecycleOwner);
        weatherDetailCurrentlyLayout.setLifecycleOwner(lifecycleOwner);
        weatherDetailForecastLayout.setLifecycleOwner(lifecycleOwner);
        weatherDetailDailyLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks which included binding raised the change: 0 is currently, 1 is daily, 2
     * is the app bar, and 3 is forecast. Any other id returns false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeatherDetailCurrentlyLayout((com.solviria.eventsthatflow.databinding.WeatherDetailCurrentlyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeWeatherDetailDailyLayout((com.solviria.eventsthatflow.databinding.WeatherDetailDailyLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludeAppBar((com.solviria.eventsthatflow.databinding.AppbarBinding) object, fieldId);
            case 3 :
                return onChangeWeatherDetailForecastLayout((com.solviria.eventsthatflow.databinding.WeatherDetailForecastLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the included binding as a whole changed. That case sets bit 0x1 and returns
     * true so the base class requests a rebind; any other fieldId is ignored.
     */
    private boolean onChangeWeatherDetailCurrentlyLayout(com.solviria.eventsthatflow.databinding.WeatherDetailCurrentlyLayoutBinding WeatherDetailCurrentlyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, using bit 0x2 for the daily layout.
     */
    private boolean onChangeWeatherDetailDailyLayout(com.solviria.eventsthatflow.databinding.WeatherDetailDailyLayoutBinding WeatherDetailDailyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4 for the app bar.
     */
    private boolean onChangeIncludeAppBar(com.solviria.eventsthatflow.databinding.AppbarBinding IncludeAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x8 for the forecast layout.
     */
    private boolean onChangeWeatherDetailForecastLayout(com.solviria.eventsthatflow.databinding.WeatherDetailForecastLayoutBinding WeatherDetailForecastLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is cleared under the lock before any child runs, so a change raised while the
     * included bindings execute sets a fresh bit for the next pass. No expressions of its own are
     * evaluated; the pass only runs the four included bindings, starting with the app bar.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeAppBar);
        executeBindingsOn(weatherDetailCurrentlyLayout);
        executeBindingsOn(weatherDetailForecastLayout);
        executeBindingsOn(weatherDetailDailyLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherDetailCurrentlyLayout
        flag 1 (0x2L): weatherDetailDailyLayout
        flag 2 (0x4L): includeAppBar
        flag 3 (0x8L): weatherDetailForecastLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
