/*
 * Recomputes the filter count on the factory's activity each time a compound button is toggled.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.widget.CompoundButton

/**
 * Util for Updating filter count.
 */
internal class CheckedChangeListener(private val parent: CheckedChangeListenerFactory) :
    CompoundButton.OnCheckedChangeListener {

    /**
     * The button and its new state go unused.
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        parent.activity.updateFilterCount()
    }
}
