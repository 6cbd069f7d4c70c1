/*
 * A predicate that checks whether a Long answer id equals the id of the AskedAnswer given at
 * construction.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AskedAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel

@Suppress("MemberVisibilityCanBePrivate")
internal class AskedAnswerIdMatcher(
    private val answer: AskedAnswer,
    private val userAnswers: List<Any?>,
    private val correctAnswers: List<Any?>,
    private val question: SummaryModel.SummaryQuestion
) : Function1<Long, Boolean> {
    override fun invoke(answerId: Long): Boolean{
        // Only answer.id is compared. For example, with answer.id 7, an answerId of 7 gives true
        // and 8 gives false.
        return answerId == answer.id
    }
}
