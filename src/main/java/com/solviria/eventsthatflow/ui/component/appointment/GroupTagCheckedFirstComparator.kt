package com.solviria.eventsthatflow.ui.component.appointment

import android.widget.CheckBox

/**
 * Orders checked boxes before unchecked ones.
 */

class GroupTagCheckedFirstComparator<T> : Comparator<T> {

    /**
     * Checked boxes map to false, so they sort first. Non-CheckBox elements throw.
     */
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b) { !(it as CheckBox).isChecked }
    }
}
