/*
 * A Comparator that sorts SummaryModel answers by ascending ordinal while the list keeps a generic
 * element type.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel
import java.util.Comparator
import kotlin.comparisons.compareValues

/**
 * Same ordering as SummaryAnswerOrdinalComparator; non-SummaryAnswer elements throw
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class SessionSummaryAnswerOrdinalComparator<T> : Comparator<T> {
    /**
     * Equal ordinals compare as zero, so a stable sort keeps their input order.
     */
    override fun compare(o1: T, o2: T): Int {
        // Example: ordinals 2 and 5 give a negative result, so the answer with ordinal 2 sorts
        // first.
        return compareValues(
            (o1 as SummaryModel.SummaryAnswer).ordinal,
            (o2 as SummaryModel.SummaryAnswer).ordinal
        )
    }
}
