/*
 * Declares reading and submitting questions for events and presentations, a presentation
 * dashboard, and voting on asked questions. Submissions and dashboard reads complete once through
 * a Single.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.EventInstanceAskQuestionDashboardModel
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote
import io.reactivex.Observable
import io.reactivex.Single

interface AskQuestionRepository {
    fun getEventAskedQuestions(
        eventId: Long,
    ): Observable<List<EventAskedQuestionWithVote>>

    fun submitEventQuestion(
        eventId: Long,
        questionText: String,
        ): Single<Long>


    fun submitPresentationQuestion(
        presentationId: Long,
        questionText: String
    ): Single<Long>

    fun getEventInstanceAskQuestionDashboard(
        presentationId: Long
    ): Single<EventInstanceAskQuestionDashboardModel>

    /**
     * Adding and removing votes both take a batch of question IDs. Each emits a single Int through
     * a Single.
     */
    fun saveVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>): Single<Int>

    fun removeVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>): Single<Int>

}
