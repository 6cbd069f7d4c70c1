/*
 * Predicate that is true for the answer item belonging to a given answer.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.Answer
import com.solviria.eventsthatflow.domain.model.AnswerItem
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel

internal class OtherAnswerItemMatcher(val answer: Answer, val correct: List<*>, val userAnswer: AssessmentPresenter.UserAnswer, val question: SummaryModel.SummaryQuestion) : (AnswerItem) -> Boolean {
    override fun invoke(item: AnswerItem): Boolean {
        // Only the item's answerId and answer.id are compared; the correct list, user answer and
        // question held by the instance have no effect on the result.
        return (item.answerId == answer.id)
    }

}
