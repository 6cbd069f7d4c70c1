/*
 * Wraps SeminarApiService calls for asking questions and voting, turning each response envelope
 * into the bare value callers need. Each method unwraps with !!, so a missing returnValue,
 * saveSuccess id or resultCode throws inside map. That failure reaches subscribers as an error of
 * the Single or Observable rather than as a null.
 */
package com.solviria.eventsthatflow.data.repository.datasource.askquestion

import com.solviria.eventsthatflow.data.api.model.EventInstanceAskQuestionDashboardModelApi
import com.solviria.eventsthatflow.data.api.model.EventInstanceAskedQuestionWithVoteModelApi
import com.solviria.eventsthatflow.data.api.request.EventInstanceVoteArgs
import com.solviria.eventsthatflow.data.api.request.SaveEventInstanceAskedQuestionArgs
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import io.reactivex.Observable
import io.reactivex.Single

class AskQuestionRemoteDataSource(
    private val seminarApiService: SeminarApiService
) {
    /**
     * Returns the server-assigned id of the new question, read from returnValue.saveSuccess; a
     * null saveSuccess fails the Single just as a null returnValue does.
     */
    fun submitEventQuestion(eventId: Long, questionText: String): Single<Long> {
        return seminarApiService.submitEventInstanceQuestion(
            SaveEventInstanceAskedQuestionArgs(
                eventInstanceId = eventId,
                questionBody = questionText
            )
        )
            .map { it.returnValue!! }
            .map { it.saveSuccess?.id!! }
    }

    /**
     * Same request type as submitEventQuestion, but the event instance id is null and the presentation id is set, so
     * the question attaches to a presentation.
     */
    fun submitPresentationQuestion(presentationId: Long, questionText: String): Single<Long> {
        return seminarApiService.submitEventInstanceQuestion(
            SaveEventInstanceAskedQuestionArgs(
                eventInstanceId = null,
                questionBody = questionText,
                seminarPresentationID = presentationId
            )
        )
            .map { it.returnValue!! }
            .map { it.saveSuccess?.id!! }
    }


    fun saveVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>): Single<Int> {
        // Emits the server's resultCode unchanged; this class does not interpret it and touches no
        // local rows.
        return seminarApiService.saveVotesForAskedQuestions(EventInstanceVoteArgs(eventAskedQuestionIDs))
            .map { it.resultCode!! }
    }

    fun removeVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>): Single<Int> {
        return seminarApiService.removeVotesForAskedQuestions(EventInstanceVoteArgs(eventAskedQuestionIDs))
            .map { it.resultCode!! }
    }

    fun getEventAskedQuestions(eventId: Long): Observable<List<EventInstanceAskedQuestionWithVoteModelApi>> {
        // Unwraps the envelope, then takes its items list; toObservable gives one emission,
        // matching the Observable type of the local source's read.
        return seminarApiService.getEventAskedQuestionsForVote(eventId).map { it.returnValue!! }
            .map { it.items }.toObservable()
    }

    fun getEventInstanceAskQuestionDashboard(presentationId: Long): Single<EventInstanceAskQuestionDashboardModelApi> {
        // Only returnValue is unwrapped; the dashboard model is passed on whole.
        return seminarApiService.getEventInstanceAskQuestionDashboard(presentationId).map { it.returnValue!! }
    }

}
