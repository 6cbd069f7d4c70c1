/*
 * Predicate over answer ids that is true for the given asked answer's id.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AskedAnswer
import com.solviria.eventsthatflow.ui.component.material.assessment.summary.SummaryModel

internal class OtherAskedAnswerMatcher(val answer: AskedAnswer, val userAnswers: List<*>,
                                      val correctAnswers: List<*>, val question: SummaryModel.SummaryQuestion) : (Long?) -> Boolean{
    override fun invoke(id: Long?): Boolean {
        // Ids are compared by value; the lists and question are not consulted, and a null id
        // matches only a null answer.id.
        return (id == answer.id)
    }

}
