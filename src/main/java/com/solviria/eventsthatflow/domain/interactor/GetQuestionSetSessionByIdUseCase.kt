/*
 * Gets or creates a question-set session for the current user. The stream zips the request, a
 * seminar id and the user profile id into a triple. It then hands all of these to the repository's
 * getOrCreate call. Repeated equal sessions are collapsed before they reach subscribers.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.QuestionSetSession
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.QuestionSetRepository

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class GetQuestionSetSessionByIdUseCase(executor: AppExecutors,
                                       private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase,
                                       private val questionSetRepository: QuestionSetRepository,
                                       private val currentUserProfileRepository: CurrentUserProfileRepository) : UseCase<QuestionSetSession, GetQuestionSetSessionByIdUseCase.Params>(executor) {

    /**
     * Observable.just(params) emits once and completes, so zip yields at most one triple. Only the
     * first seminar id and the first profile id are used. Later sessions come only from the
     * repository stream, and distinctUntilChanged drops consecutive equal ones.
     */
    override fun buildUseCaseObservable(params: Params): Observable<QuestionSetSession> =
            Observables.zip(Observable.just(params),
                    // Falls back to the current seminar when no seminar id is given
                    params.seminarId.let {
                        // With seminarId 5 the id is emitted directly. With null, each seminar
                        // from the current-seminar use case is mapped to its id, but zip takes
                        // only the first.
                        it?.let { Observable.just(it) } ?: getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params()).map { it.id }
                    },
                    currentUserProfileRepository.userProfileId()
            ) { questionSetSession, seminarId, userProfile -> Triple(questionSetSession, seminarId, userProfile) }
                    .flatMap { (params, seminarId, userProfileId) ->
                        questionSetRepository.getOrCreateQuestionSetSession(params.questionSetId,
                                params.activityId,
                                params.eventId,
                                params.loadQuestionSetQuestions,
                                userProfileId,
                                seminarId,
                                params.clientSessionId,
                                params.withChecklistOptions,
                                params.includeCorrectAnswer)
                    }.distinctUntilChanged()

    /**
     * A plain mutable class with defaults, not a data class, so callers set only the fields they
     * need; the nullable flags are forwarded as they are, null included.
     */
    class Params(
            var questionSetId: Long = 0,
            var activityId: Long? = null,
            var eventId: Long? = null,
            var loadQuestionSetQuestions: Boolean? = null,
            var clientSessionId: Long? = null,
            var withChecklistOptions: Boolean? = null,
            var includeCorrectAnswer: Boolean? = null,
            var seminarId: Long? = null,
            // The session answer carries its disclaimer either way; this only records the ask.
            var withDisclaimer: Boolean? = null,
            // Live polling (ARS) asks for the session by event; the request is the same.
            var isArsInstance: Boolean? = null)

}
