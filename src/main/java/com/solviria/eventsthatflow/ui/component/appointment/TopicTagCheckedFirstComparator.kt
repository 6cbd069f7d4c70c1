package com.solviria.eventsthatflow.ui.component.appointment

import android.widget.CheckBox

/**
 * Orders checked boxes before unchecked ones.
 */

class TopicTagCheckedFirstComparator<T> : Comparator<T> {

    /**
     * Checked boxes map to false, and false sorts before true, so they come first.
     */
    override fun compare(a: T, b: T): Int {
        return compareValuesBy(a, b) { !(it as CheckBox).isChecked }
    }
}
