/*
 * A comparator that orders answer items by ascending ordinal, casting both arguments to
 * AnswerItem.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AnswerItem
import java.util.Comparator
import kotlin.comparisons.compareValues

@Suppress("UNCHECKED_CAST")
class FreeTextAnswerItemOrdinalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // If the ordinals are equal the result is zero, so a stable sort keeps their original
        // relative order.
        return compareValues(
            (o1 as AnswerItem).ordinal,
            (o2 as AnswerItem).ordinal
        )
    }
}
