/*
 * Declares submitting a question's text for an event, with the result reported as a SaveSuccess
 * Observable.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.SaveSuccess
import io.reactivex.Observable

interface EventQuestionRepository {
    fun submitInstanceQuestion(
        eventId: Long,
        question: String
    ): Observable<SaveSuccess>
}
