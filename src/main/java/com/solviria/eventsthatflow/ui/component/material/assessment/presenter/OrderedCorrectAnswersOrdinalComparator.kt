/*
 * Sorts asked correct answers by ascending ordinal.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AskedCorrectAnswers

import java.util.Comparator

import kotlin.comparisons.compareValues

class OrderedCorrectAnswersOrdinalComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // Both arguments must be AskedCorrectAnswers or the cast throws; a null ordinal sorts
        // before any set one, and two nulls compare equal.
        return compareValues((first as AskedCorrectAnswers).ordinal, (second as AskedCorrectAnswers).ordinal)
    }

}
