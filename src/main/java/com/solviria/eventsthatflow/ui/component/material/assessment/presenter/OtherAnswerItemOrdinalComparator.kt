/*
 * Sorts answer items by ascending ordinal value.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AnswerItem

import java.util.Comparator

import kotlin.comparisons.compareValues

class OtherAnswerItemOrdinalComparator<T> : Comparator<T>{
    override fun compare(first: T, second: T): Int {
         // Arguments must be AnswerItem instances or the cast throws; a null ordinal ranks lowest.
         return compareValues((first as AnswerItem).ordinal, (second as AnswerItem).ordinal)

    }

}
