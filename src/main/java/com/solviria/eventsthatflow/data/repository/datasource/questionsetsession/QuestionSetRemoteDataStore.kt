/*
 * Wraps the remote question API for question-set sessions, turning each call's envelope into
 * domain or entity objects as Rx streams. Every method builds a request-args object, calls the
 * injected service and, except the two submit methods, unwraps the envelope's return value with
 * non-null assertions. A missing value therefore ends the stream with an error rather than an
 * empty result. The class holds no state of its own, so calls may be made in any order.
 */
package com.solviria.eventsthatflow.data.repository.datasource.questionsetsession

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.mapper.QuestionSetSessionApiMapper
import com.solviria.eventsthatflow.data.api.mapper.SaveQuestionSessionAnswerResultApiMapper
import com.solviria.eventsthatflow.data.api.model.AnswerItemApi
import com.solviria.eventsthatflow.data.api.model.QuestionStatisticsModelApi
import com.solviria.eventsthatflow.data.api.request.GetOrCreateQuestionSetSessionArgs
import com.solviria.eventsthatflow.data.api.request.SaveQuestionSessionAnswerArgs
import com.solviria.eventsthatflow.data.api.request.SubmitQuestionSessionQuestionsArgs
import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity
import com.solviria.eventsthatflow.domain.model.SaveQuestionSessionAnswerResult

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class QuestionSetRemoteDataStore(private val questionApiService: QuestionApiService) {
    fun getOrCreateQuestionSetSession(questionSetId: Long?, activityId: Long?, eventId: Long?, loadQuestionSetQuestions: Boolean?,
                                      userId: Long?, seminarId: Long?, clientSessionId: Long?,
                                      withChecklistOptions: Boolean?, includeCorrectAnswer: Boolean?): Observable<QuestionSetSessionEntity> {
        val args = GetOrCreateQuestionSetSessionArgs(questionSetId, activityId, eventId, loadQuestionSetQuestions,
                userId, seminarId, clientSessionId, withChecklistOptions, includeCorrectAnswer)
        // A null return value throws inside map, so subscribers see an onError before the mapper
        // ever runs.
        return questionApiService.getOrCreateQuestionSetSession(args)
                .map { apiResult -> apiResult.returnValue!! }
                .map { QuestionSetSessionApiMapper.map(it) }
                .toObservable()
    }

    fun saveQuestionSessionAnswer(questionSessionId: Long?, questionId: Long?, answers: List<AnswerItemApi>, userId: Long?,
                                  clientSessionId: Long?, seminarARSInstanceId: Long?): Observable<SaveQuestionSessionAnswerResult> {
        // The args are filled field by field after construction; any field left unset is simply
        // not assigned here.
        val args = SaveQuestionSessionAnswerArgs()
        args.questionSessionId = questionSessionId
        args.questionId = questionId
        args.answers = answers
        args.userId = userId
        args.clientSessionId = clientSessionId
        args.seminarARSInstanceID = seminarARSInstanceId
        // Three unwraps in a row: the envelope value, its inner result, then the mapper output; a
        // null at any step errors the stream.
        return questionApiService.saveQuestionSessionAnswer(args)
                .map{ apiResult -> apiResult.returnValue!! }
                .map{ saveQuestionSessionAnswerResultApi -> saveQuestionSessionAnswerResultApi.result!! }
                .map{ SaveQuestionSessionAnswerResultApiMapper.map(it)!! }
                .toObservable()
    }

    /**
     * The raw envelope is passed through unchanged, so callers must inspect it themselves.
     */
    fun submitQuestionSessionQuestions(questionSessionId: Long): Single<ApiResult<Unit>> {
        return questionApiService.submitQuestionSessionQuestions(SubmitQuestionSessionQuestionsArgs(questionSessionId = questionSessionId))
    }

    /**
     * Reuses the submit endpoint with only the seminar instance id set, and ignoreElement discards
     * whatever the response contained.
     */
    fun submitArs(seminarARSInstanceID: Long): Completable {
        return questionApiService
                .submitQuestionSessionQuestions(SubmitQuestionSessionQuestionsArgs(seminarARSInstanceID = seminarARSInstanceID))
                .ignoreElement()
    }

    fun getQuestionSessionStatistic(questionSessionId: Long, questionId: Long?): Observable<List<QuestionStatisticsModelApi>> {
        // The service takes the question id first and the session id second, the reverse of this
        // method's parameter order.
        return questionApiService.getQuestionSessionStatistics(questionId, questionSessionId)
                .map{ apiResult -> apiResult.returnValue!!.statisticsList }
    }
}
