package com.solviria.eventsthatflow.ui.component.appointment

import android.widget.CompoundButton

/**
 * Creates the listener that refreshes the filter count.
 */
internal class CheckedChangeListenerFactory(val activity: AppointmentFilterActivity) :
    () -> CompoundButton.OnCheckedChangeListener {

    /**
     * Every call returns a new listener bound to this factory's activity.
     */
    override fun invoke(): CompoundButton.OnCheckedChangeListener = CheckedChangeListener(this)
}
