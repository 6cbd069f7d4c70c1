/*
 * Unchecks each tag of a filter section.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.widget.CheckBox

import com.solviria.eventsthatflow.ui.widget.FilterSection

/**
 * Utility method for clearing filter
 */
private object ClearTagChecks : (FilterSection) -> Unit {

    override fun invoke(filter: FilterSection) {
        // Each tag is cast to CheckBox, so a tag of any other type throws ClassCastException.
        for (i in 0 until filter.tagCount) {
            (filter.getTagAt(i) as CheckBox).isChecked = false
        }
    }
}
