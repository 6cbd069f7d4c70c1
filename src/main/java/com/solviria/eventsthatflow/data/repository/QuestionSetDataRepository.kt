/*
 * Combines a remote question-set store with a local one. Sessions are fetched remotely, compared
 * with the stored copy and saved locally, and the local copy serves as fallback. Answers and
 * submissions go straight to the remote store, while the current assessment id goes only to the
 * local one. Statistics join a locally stored session with remote figures by question id.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.mapper.AnswerItemApiMapper
import com.solviria.eventsthatflow.data.api.model.AnswerItemApi
import com.solviria.eventsthatflow.data.entity.QuestionSetSessionEntity
import com.solviria.eventsthatflow.data.entity.mapper.AskedQuestionSetDataMapper
import com.solviria.eventsthatflow.data.entity.mapper.QuestionSetSessionDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.questionsetsession.QuestionSetLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.questionsetsession.QuestionSetRemoteDataStore
import com.solviria.eventsthatflow.domain.model.AnswerItem
import com.solviria.eventsthatflow.domain.model.AskedQuestionSet
import com.solviria.eventsthatflow.domain.model.QuestionSetSession
import com.solviria.eventsthatflow.domain.model.SaveQuestionSessionAnswerResult
import com.solviria.eventsthatflow.domain.repository.QuestionSetRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.QuestionAssessmentPrefUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import kotlin.Unit

class QuestionSetDataRepository(private val remoteDataStore: QuestionSetRemoteDataStore,
                                private val localDataStore: QuestionSetLocalDataStore) : QuestionSetRepository {


    override fun getOrCreateQuestionSetSession(questionSetId: Long?,
                                               activityId: Long?,
                                               eventId: Long?,
                                               loadQuestionSetQuestions: Boolean?,
                                               userId: Long?,
                                               seminarId: Long?,
                                               clientSessionId: Long?,
                                               withChecklistOptions: Boolean?,
                                               includeCorrectAnswer: Boolean?): Observable<QuestionSetSession> {

        // Remote branch, run on a new thread: for each fetched entity the local save runs first.
        // The result selector then emits the fetched entity for each item the save emits, rather
        // than the save's own value.
        val remoteData = remoteDataStore.getOrCreateQuestionSetSession(questionSetId,
                activityId,
                eventId,
                loadQuestionSetQuestions,
                userId,
                seminarId,
                clientSessionId,
                withChecklistOptions,
                includeCorrectAnswer).subscribeOn(Schedulers.newThread())
                .flatMap({ questionSetSessionEntity ->
                    val localSetSession = localDataStore.getQuestionSetSessionBlocking(
                            questionSetId!!)
                    // The local copy only counts when preferences hold a question id other than -1
                    // for the remote session id. A null _questionSessionId throws here, and the
                    // error handler below turns that into an empty remote branch.
                    val localQuestionSetSession = localSetSession?.takeIf {
                        QuestionAssessmentPrefUtils.getQuestionId(sessionId = questionSetSessionEntity._questionSessionId!!) != -1L
                    }
                    localQuestionSetSession?.let {
                        // A missing question set counts as an empty list, and an empty side never
                        // triggers the reset check below. The lists are compared with equals, so
                        // the same questions in another order still differ.
                        val localQuestions = it.questionSet?.questionSetQuestions
                                ?: emptyList()
                        val remoteQuestions = questionSetSessionEntity.questionSet?.questionSetQuestions
                                ?: emptyList()
                        // Stored questions differ from the server's: the session has to be reset
                        if (localQuestions.isNotEmpty() && remoteQuestions.isNotEmpty() && localQuestions != remoteQuestions) {
                            questionSetSessionEntity.needReset = true
                        }
                    }
                    // The entity, flagged for reset or not, is stored locally before it is
                    // emitted.
                    localDataStore.save(questionSetSessionEntity)
                }, { questionSetSessionEntity: QuestionSetSessionEntity, _ -> questionSetSessionEntity }).doOnError {
                    L.e(it)
                }.onErrorResumeNext(Observable.empty())

        // questionSetId!! here runs when the method is called, not on subscription, so a null id
        // throws straight to the caller.
        val localData = localDataStore.getQuestionSetSession(questionSetId!!)
                .doOnError {
                    L.e(it)
                }.onErrorResumeNext(Observable.empty())

        // concat subscribes to localData only after remoteData completes, and firstOrError takes
        // the first session from either. For example, a network error yields the stored session.
        // If both are empty, the stream fails with NoSuchElementException, which is logged.
        return Observable.concat(remoteData, localData).firstOrError().toObservable().doOnError {
            L.e(it)
        }.map {
            // A null mapping result throws and fails the stream.
            QuestionSetSessionDataMapper.map(it)!!
        }
    }

    override fun saveQuestionSessionAnswer(questionSessionId: Long?, questionId: Long, answers: List<AnswerItem>, userId: Long?,
                                           clientSessionId: Long?, seminarARSInstanceId: Long?): Observable<SaveQuestionSessionAnswerResult> {
        // Answers whose mapping returns null are skipped, since return@forEach acts as continue:
        // three answers with one unmappable send two.
        val answersApi = mutableListOf<AnswerItemApi>()
        answers.forEach {
            answersApi += AnswerItemApiMapper.mapFromDomain(it) ?: return@forEach
        }
        return remoteDataStore.saveQuestionSessionAnswer(questionSessionId,
                questionId, answersApi, userId, clientSessionId, seminarARSInstanceId)
    }

    /**
     * Touches only the local store; nothing is sent to the server.
     */
    override fun updateQuestionSetCurrentAssessment(questionSetId: Long, currentAssessmentId: Long): Observable<Boolean> {
        return localDataStore.updateCurrentAssessmentId(questionSetId, currentAssessmentId)
    }

    override fun submitQuestionSessionQuestions(questionSessionId: Long): Single<ApiResult<Unit>> {
        return remoteDataStore.submitQuestionSessionQuestions(questionSessionId)
    }

    override fun submitArs(seminarARSInstanceID: Long): Completable {
        return remoteDataStore.submitArs(seminarARSInstanceID)
    }

    override fun getQuestionSessionStatistic(questionSessionId: Long): Observable<AskedQuestionSet> {
        // zip pairs the n-th local session with the n-th remote statistics list and stops with the
        // shorter source. A session without a question set throws on !!.
        return Observables.zip(localDataStore.getQuestionSession(questionSessionId)
                .map { it.questionSet!! }.map { AskedQuestionSetDataMapper.map(it) },
                remoteDataStore.getQuestionSessionStatistic(questionSessionId, null)
        ) { questionSet, statisticsList ->
            questionSet.questionSetQuestions.forEach { question ->
                statisticsList.firstOrNull { question.questionId == it.questionId }?.let {
                    question.statistic = AskedQuestionSetDataMapper.map(it)
                }
            }
            return@zip questionSet
        }
    }
}
