/*
 * A predicate that compares a nullable answer id with the id of an optional AskedAnswer.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AskedAnswer

@Suppress("MemberVisibilityCanBePrivate")
internal class NullableAskedAnswerIdMatcher(
    private val answer: AskedAnswer?
) : Function1<Long?, Boolean> {
    override fun invoke(answerId: Long?): Boolean{
        // The safe call yields null when answer is null, so a null answerId then matches. For
        // example, a null answer and a null id give true.
        return answerId == answer?.id
    }
}
