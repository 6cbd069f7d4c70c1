/*
 * Domain contract for question set sessions: fetching or creating a session, saving answers,
 * reading statistics, switching the current assessment and submitting. Session reads and answer
 * saves stream through Observable, while submission is one-shot: a Single of ApiResult for a
 * question session, a Completable for an ARS instance.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.domain.model.AnswerItem
import com.solviria.eventsthatflow.domain.model.AskedQuestionSet
import com.solviria.eventsthatflow.domain.model.QuestionSetSession
import com.solviria.eventsthatflow.domain.model.SaveQuestionSessionAnswerResult

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface QuestionSetRepository {

    /**
     * Every parameter is nullable, so callers pass only the identifiers and flags that apply; the
     * interface sets no rule about which combination is required.
     */
    fun getOrCreateQuestionSetSession(questionSetId: Long?,
                                      activityId: Long?,
                                      eventId: Long?,
                                      loadQuestionSetQuestions: Boolean?,
                                      userId: Long?,
                                      seminarId: Long?,
                                      clientSessionId: Long?,
                                      withChecklistOptions: Boolean?,
                                      includeCorrectAnswer: Boolean?): Observable<QuestionSetSession>

    /**
     * questionId and the answers list are required; the session, user, client session and ARS
     * instance ids may be null.
     */
    fun saveQuestionSessionAnswer(questionSessionId: Long?,
                                  questionId: Long,
                                  answers: List<AnswerItem>,
                                  userId: Long?,
                                  clientSessionId: Long?,
                                  seminarARSInstanceId: Long?): Observable<SaveQuestionSessionAnswerResult>

    fun getQuestionSessionStatistic(questionSessionId: Long): Observable<AskedQuestionSet>

    fun updateQuestionSetCurrentAssessment(questionSetId: Long, currentAssessmentId: Long): Observable<Boolean>

    fun submitQuestionSessionQuestions(questionSessionId: Long): Single<ApiResult<Unit>>

    fun submitArs(seminarARSInstanceID: Long): Completable
}
