/*
 * Predicate that is true for answers belonging to the user answer's question.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.Answer

internal class SummaryCorrectAnswerMatcher(val userAnswer: AssessmentPresenter.UserAnswer) : (Answer) -> Boolean {
    override fun invoke(answer: Answer): Boolean {
        val questionId = answer.questionId
        // A null questionId on the answer never matches, even when userAnswer.questionId is also
        // null.
        return (questionId != null && questionId == userAnswer.questionId)
    }

}
