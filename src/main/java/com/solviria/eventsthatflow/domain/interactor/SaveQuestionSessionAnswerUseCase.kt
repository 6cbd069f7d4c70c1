/*
 * Saves the answers given to one question of a question session. Each profile id emitted by the
 * current user profile repository becomes a save request on the question set repository, and the
 * results of those saves are passed on unchanged.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AnswerItem
import com.solviria.eventsthatflow.domain.model.SaveQuestionSessionAnswerResult
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.QuestionSetRepository

import io.reactivex.Observable

class SaveQuestionSessionAnswerUseCase(
        executor: AppExecutors,
        private val questionSetRepository: QuestionSetRepository,
        private val currentUserProfileRepository: CurrentUserProfileRepository
) : UseCase<SaveQuestionSessionAnswerResult, SaveQuestionSessionAnswerUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<SaveQuestionSessionAnswerResult> {
        return currentUserProfileRepository
                .userProfileId()
                .concatMap { currentUserId ->
                    questionSetRepository.saveQuestionSessionAnswer(
                            questionSessionId = params.questionSessionId,
                            questionId = params.questionId,
                            answers = params.answers,
                            userId = params.customUserId ?: currentUserId,
                            clientSessionId = params.clientSessionId,
                            seminarARSInstanceId = params.seminarARSInstanceId
                    )
                }
    }

    data class Params(
            var questionSessionId: Long? = null,
            var questionId: Long = 0L,
            var answers: List<AnswerItem> = emptyList(),
            var clientSessionId: Long? = null,
            var customUserId: Long? = null,
            var seminarARSInstanceId: Long? = null
    )
}
