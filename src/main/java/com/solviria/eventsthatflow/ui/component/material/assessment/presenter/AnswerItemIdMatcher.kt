/*
 * A predicate that is true when an answer item's answerId equals the id of the Answer given at
 * construction.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.domain.model.AnswerItem
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel

@Suppress("MemberVisibilityCanBePrivate")
internal class AnswerItemIdMatcher(
    private val answer: Answer,
    private val correct: List<Any?>,
    private val userAnswer: AssessmentPresenter.UserAnswer,
    private val question: SummaryModel.SummaryQuestion
) : Function1<AnswerItem, Boolean> {
    override fun invoke(answerItem: AnswerItem): Boolean {
        // Kotlin == compares boxed Long values by value, not by reference, so two equal ids always
        // match.
        return answerItem.answerId == answer.id
    }
}
