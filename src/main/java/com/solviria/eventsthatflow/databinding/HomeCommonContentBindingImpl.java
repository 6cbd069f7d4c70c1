/*
 * Wires the home common content layout to three included layouts and keeps their refresh state in
 * step with its own. sIncludes and sViewsWithIds tell mapBindings which of the 14 slots each view
 * or included binding fills. The three included bindings are watched as local fields 0 to 2, and a
 * change in one sets its bit in mDirtyFlags. invalidateAll and setLifecycleOwner push down to all
 * three, and hasPendingBindings asks them as well. executeBindings clears the flags and then runs
 * each child's pending bindings, binding no values of its own.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviria.eventsthatflow.BR;
import com.solviria.eventsthatflow.R;

public class HomeCommonContentBindingImpl extends HomeCommonContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots: the root in 0, the bottom section in 1, the included bindings in 2
        // to 4 and the views with ids in 5 to 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Layouts included inside the view in slot 1 go to slots 2, 3 and 4, pairing names, slots
        // and layout ids by position.
        sIncludes.setIncludes(1, 
            new String[] {"home_first_widget", "seminar_session", "seminar_timer_view"},
            new int[] {2, 3, 4},
            new int[] {com.solviria.eventsthatflow.R.layout.home_first_widget,
                com.solviria.eventsthatflow.R.layout.seminar_session,
                com.solviria.eventsthatflow.R.layout.seminar_timer_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id land in these slots. For example, weather_icon goes to slot 11 and is
        // cast to a LottieAnimationView.
        sViewsWithIds.put(R.id.top_section, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.location, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.weather_container, 10);
        sViewsWithIds.put(R.id.weather_icon, 11);
        sViewsWithIds.put(R.id.weather_conditions, 12);
        sViewsWithIds.put(R.id.notification_layout, 13);
    }

    public HomeCommonContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeCommonContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are one per included binding and match the case numbers in
        // onFieldChange. The slots are passed in the super constructor's parameter order, so they
        // are not in numeric order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.solviria.eventsthatflow.databinding.HomeFirstWidgetBinding) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.solviria.eventsthatflow.ui.widget.HomeNotificationLayout) bindings[13]
            , (com.solviria.eventsthatflow.databinding.SeminarSessionBinding) bindings[3]
            , (com.solviria.eventsthatflow.databinding.SeminarTimerViewBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            );
        // Clears the tags of slots 1 and 0, which are not in the id map, once mapBindings has used
        // them.
        this.bottomSection.setTag(null);
        this.commonContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The child bits 0x1 to 0x4 stay clear because each
                // child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        firstWidget.invalidateAll();
        seminarSession.invalidateAll();
        seminarTimerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock. The children are then asked in order, and
        // the first one with work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstWidget.hasPendingBindings()) {
            return true;
        }
        if (seminarSession.hasPendingBindings()) {
            return true;
        }
        if (seminarTimerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables. Any id is accepted and true is returned without
        // storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives each included binding the same owner, so all four observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstWidget.setLifecycleOwner(lifecycleOwner);
        seminarSession.setLifecycleOwner(lifecycleOwner);
        seminarTimerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each included binding was registered under (0, 1 or 2). Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstWidget((com.solviria.eventsthatflow.databinding.HomeFirstWidgetBinding) object, fieldId);
            case 1 :
                return onChangeSeminarSession((com.solviria.eventsthatflow.databinding.SeminarSessionBinding) object, fieldId);
            case 2 :
                return onChangeSeminarTimerView((com.solviria.eventsthatflow.databinding.SeminarTimerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstWidget(com.solviria.eventsthatflow.databinding.HomeFirstWidgetBinding object, int fieldId) {
        // Only a change of all properties (BR._all) marks this child dirty. Returning true asks
        // for a rebind: for example, flags 0x0 become 0x1 here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeminarSession(com.solviria.eventsthatflow.databinding.SeminarSessionBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeminarTimerView(com.solviria.eventsthatflow.databinding.SeminarTimerViewBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change arriving during their pass
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in place, in this fixed order.
        executeBindingsOn(firstWidget);
        executeBindingsOn(seminarSession);
        executeBindingsOn(seminarTimerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstWidget
        flag 1 (0x2L): seminarSession
        flag 2 (0x4L): seminarTimerView
        flag 3 (0x8L): null
    flag mapping end*/
}
