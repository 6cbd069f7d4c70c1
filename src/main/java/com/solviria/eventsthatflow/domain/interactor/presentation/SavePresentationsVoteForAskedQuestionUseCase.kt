/*
 * Passes a one-element id list to the repository, discards its result and subscribes on
 * Schedulers.io. No observeOn is applied, so callers choose the thread for completion.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.solviria.eventsthatflow.domain.repository.AskQuestionRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Adds the current user's vote to a question asked during a live presentation.
 */
class SavePresentationsVoteForAskedQuestionUseCase(private val repository: AskQuestionRepository) {

    fun react(questionId: Long): Completable =
        repository.saveVotesForAskedQuestions(listOf(questionId))
            .ignoreElement()
            .subscribeOn(Schedulers.io())
}
