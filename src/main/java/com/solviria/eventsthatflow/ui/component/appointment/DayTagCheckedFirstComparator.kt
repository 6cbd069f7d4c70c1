package com.solviria.eventsthatflow.ui.component.appointment

import android.widget.CheckBox

/**
 * Orders checked boxes before unchecked ones.
 */

class DayTagCheckedFirstComparator<T> : Comparator<T> {

    /**
     * Negating isChecked makes checked boxes sort first, since false orders before true. A
     * non-CheckBox element throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b) { !(it as CheckBox).isChecked }
    }
}
