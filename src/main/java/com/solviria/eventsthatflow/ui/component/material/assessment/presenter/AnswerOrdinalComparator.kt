/*
 * A comparator that orders elements by their ordinal, treating each element as an Answer.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.Answer
import java.util.Comparator
import kotlin.comparisons.compareValues

@Suppress("UNCHECKED_CAST")
class AnswerOrdinalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments are cast, so any other element type throws ClassCastException. For
        // example, ordinals 2 and 5 give a negative result, so 2 sorts first.
        return compareValues(
            (o1 as Answer).ordinal,
            (o2 as Answer).ordinal
        )
    }
}
