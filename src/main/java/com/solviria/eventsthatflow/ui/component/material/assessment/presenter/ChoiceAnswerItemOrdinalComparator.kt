/*
 * A comparator that sorts answer items in ascending ordinal order, casting each element to
 * AnswerItem.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AnswerItem
import java.util.Comparator
import kotlin.comparisons.compareValues

@Suppress("UNCHECKED_CAST")
class ChoiceAnswerItemOrdinalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Gives a negative result when o1's ordinal is smaller. An argument that is not an
        // AnswerItem throws ClassCastException.
        return compareValues(
            (o1 as AnswerItem).ordinal,
            (o2 as AnswerItem).ordinal
        )
    }
}
