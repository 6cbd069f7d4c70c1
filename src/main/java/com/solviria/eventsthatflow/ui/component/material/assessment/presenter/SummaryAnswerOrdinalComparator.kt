/*
 * A comparator that orders summary answers by ascending ordinal, casting each element to
 * SummaryModel.SummaryAnswer.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel
import java.util.Comparator
import kotlin.comparisons.compareValues

@Suppress("UNCHECKED_CAST")
class SummaryAnswerOrdinalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // An element of any other type throws ClassCastException. Ordinals 3 and 1 give a positive
        // result, so 1 sorts first.
        return compareValues(
            (o1 as SummaryModel.SummaryAnswer).ordinal,
            (o2 as SummaryModel.SummaryAnswer).ordinal
        )
    }
}
