/*
 * Hands the presentation id and text to the repository, drops whatever it returns and subscribes
 * on the IO scheduler, leaving the observing thread to the caller.
 */
package com.solviria.eventsthatflow.domain.interactor.presentation

import com.solviria.eventsthatflow.domain.repository.AskQuestionRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Asks a new question during a live presentation.
 */
class SubmitPresentationAskQuestionUseCase(private val repository: AskQuestionRepository) {

    fun react(presentationId: Long, questionText: String): Completable =
        repository.submitPresentationQuestion(presentationId, questionText)
            .ignoreElement()
            .subscribeOn(Schedulers.io())
}
