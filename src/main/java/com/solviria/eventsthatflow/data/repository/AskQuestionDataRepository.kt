/*
 * Combines a local store and a remote API for event questions and votes. Reading questions merges
 * the cached list with a fresh remote list, writing the remote result to the local store on the
 * way. Both lists then pass through one entity-to-domain mapper. Submitting questions and loading
 * the dashboard use only the remote side. Vote changes are sent to the server first and copied
 * locally only after it succeeds.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.askquestion.AskQuestionLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.askquestion.AskQuestionRemoteDataSource
import com.solviria.eventsthatflow.domain.model.EventInstanceAskQuestionDashboardModel
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote
import com.solviria.eventsthatflow.domain.repository.AskQuestionRepository
import io.reactivex.Observable
import io.reactivex.Single

class AskQuestionDataRepository(private val localDataSource: AskQuestionLocalDataSource,
                                private val remoteDataSource: AskQuestionRemoteDataSource) :
    AskQuestionRepository {

    /**
     * mergeDelayError emits each list as its source produces it, in no fixed order. An error from
     * either source is held until the other finishes, so the cached list is still delivered when
     * the network call fails.
     */
    override fun getEventAskedQuestions(eventId: Long): Observable<List<EventAskedQuestionWithVote>> =
        Observable.mergeDelayError(localDataSource.getEventAskedQuestions(eventId),
                                   remoteDataSource.getEventAskedQuestions(eventId)
                                       .map(EventAskedQuestionsApiMapper)
                                       .doOnNext {
                                           // The remote entities are saved before they reach
                                           // EventAskedQuestionsDataMapper, so later reads of the
                                           // local source include them.
                                           localDataSource.saveEventAskedQuestions(eventId, it)
                                       })
            .map(EventAskedQuestionsDataMapper)

    override fun submitEventQuestion(eventId: Long, questionText: String): Single<Long> =
        remoteDataSource.submitEventQuestion(eventId, questionText)

    override fun submitPresentationQuestion(presentationId: Long, questionText: String): Single<Long> =
        remoteDataSource.submitPresentationQuestion(presentationId, questionText)

    /**
     * The local vote copy changes only after the remote Single succeeds, and on error it is left
     * as it was. The server's Int is passed on unchanged.
     */
    override fun saveVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>): Single<Int> =
        remoteDataSource.saveVotesForAskedQuestions(eventAskedQuestionIDs)
            .doOnSuccess { localDataSource.saveVotesForAskedQuestions(eventAskedQuestionIDs) }

    /**
     * Follows the same order as saving votes: the server first, then the local removal on success
     * only.
     */
    override fun removeVotesForAskedQuestions(eventAskedQuestionIDs: List<Long>): Single<Int> =
        remoteDataSource.removeVotesForAskedQuestions(eventAskedQuestionIDs)
            .doOnSuccess { localDataSource.removeVotesForAskedQuestions(eventAskedQuestionIDs) }

    /**
     * Dashboard data is not cached, so each subscription goes to the remote source.
     */
    override fun getEventInstanceAskQuestionDashboard(presentationId: Long): Single<EventInstanceAskQuestionDashboardModel> =
        remoteDataSource.getEventInstanceAskQuestionDashboard(presentationId)
            .map(EventInstanceAskQuestionDashboardMapper)


}
