/*
 * Predicate over answer ids for an asked answer that may be absent.
 */
package com.solviria.eventsthatflow.ui.component.material.assessment.presenter

import com.solviria.eventsthatflow.domain.model.AskedAnswer

internal class OtherNullableAskedAnswerMatcher(val answer: AskedAnswer?) : (Long?) -> Boolean{
    override fun invoke(id: Long?): Boolean {
        // With a null answer, answer?.id is null, so only a null id matches.
        return (id == answer?.id)
    }

}
