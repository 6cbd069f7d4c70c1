/*
 * Tracks the question list and ask-question settings for one live presentation, and handles voting
 * and new question submission through reactive use cases. The questions LiveData starts a one-time
 * load plus an update subscription that refetches the whole list each time the sync stream emits.
 * Vote clicks read that value, and submissions replace it. Each subscription is added to the
 * inherited disposables. Submission also drives a loading flag and success or error events.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solviria.eventsthatflow.base.viewmodel.BaseViewModel
import com.solviria.eventsthatflow.base.viewmodel.LiveDataEvent
import com.solviria.eventsthatflow.domain.interactor.presentation.GetPresentationAskedQuestionsWithSettingsUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.RemovePresentationsVoteForAskedQuestionUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SavePresentationsVoteForAskedQuestionUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SubmitPresentationAskQuestionUseCase
import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationQuestionsUpdatesUseCase
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskQuestionSettings
import com.solviria.eventsthatflow.domain.model.presentation.PresentationAskedQuestion
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign

class LivePresentationQuestionsViewModel(
  private val presentationId: Long,
  private val getQuestionsWithSettingsUseCase: GetPresentationAskedQuestionsWithSettingsUseCase,
  private val saveQuestionVoteUseCase: SavePresentationsVoteForAskedQuestionUseCase,
  private val removeQuestionVoteUseCase: RemovePresentationsVoteForAskedQuestionUseCase,
  private val submitNewQuestionUseCase: SubmitPresentationAskQuestionUseCase,
  private val synchronizeQuestionsUpdates: SynchronizePresentationQuestionsUpdatesUseCase
) : BaseViewModel() {

  // First access starts the initial load and the subscription to question updates
  private val _questionsWithSettings by lazy {
    MutableLiveData<Pair<PresentationAskQuestionSettings, List<PresentationAskedQuestion>>>().apply {
      initializeQuestionsLoading()
      initializeQuestionsUpdates()
    }
  }

  private val _isSubmitQuestionLoading = MutableLiveData<Boolean>()

  private val _errorEvent = MutableLiveData<LiveDataEvent<Throwable>>()
  private val _successMessageEvent = MutableLiveData<LiveDataEvent<String>>()

  val submitQuestionLoading: LiveData<Boolean> = _isSubmitQuestionLoading

  val errorEvent: LiveData<LiveDataEvent<Throwable>> = _errorEvent
  val successMessageEvent: LiveData<LiveDataEvent<String>> = _successMessageEvent

  /**
   * Reading the lazy delegate in this initializer triggers it during construction, so loading and
   * syncing begin as soon as the view model is built.
   */
  val questionsWithSettings: LiveData<Pair<PresentationAskQuestionSettings, List<PresentationAskedQuestion>>> =
      _questionsWithSettings

  private fun initializeQuestionsLoading() {
    disposables += getQuestionsWithSettingsUseCase.react(presentationId)
      .subscribe({
        _questionsWithSettings.value = it.first to it.second
      }, {
        L.e(it)
      })
  }

  private fun initializeQuestionsUpdates() {
    disposables += synchronizeQuestionsUpdates.react(presentationId)
      .flatMapMaybe {
        getQuestionsWithSettingsUseCase.react(presentationId)
          .toMaybe()
          .doOnError { L.e(it) }
          .onErrorComplete()
      }.subscribe({
        _questionsWithSettings.value = it.first to it.second
      }, {
        L.e(it)
      })
  }

  fun onQuestionVoteClick(questionId: Long) {
    // If nothing has loaded yet or the id is not in the list, the click is ignored.
    val currentQuestion = _questionsWithSettings.value?.second
      ?.find {
        it.questionId == questionId
      }

    if (currentQuestion != null) {
      // The current vote state picks the action: already voted removes the vote, otherwise saves
      // it.
      val action = if (currentQuestion.votedByCurrentUser) {
        removeQuestionVoteUseCase.react(questionId)
      } else {
        saveQuestionVoteUseCase.react(questionId)
      }

      // The success callback is empty, so the shown list is not changed by this call.
      disposables += action.subscribe({

      }, {
        L.e(it)
      })
    }
  }

  fun onSubmitNewQuestion(questionText: String) {
    disposables += submitNewQuestionUseCase.react(presentationId, questionText)
      .andThen(getQuestionsWithSettingsUseCase.react(presentationId))
      .doOnSubscribe {
        _isSubmitQuestionLoading.value = true
      }
      .doOnError {
        // The flag is cleared on both success and error so the loading state does not stick after
        // a terminal result.
        _isSubmitQuestionLoading.value = false
      }
      .doOnSuccess {
        _isSubmitQuestionLoading.value = false
      }
      .subscribe({
        _successMessageEvent.value = LiveDataEvent("Question Submitted")
        _questionsWithSettings.value = it.first to it.second
      }, {
        L.e(it)
        // Unlike load and vote failures, which are only logged, submission errors are also sent to
        // the view.
        _errorEvent.value = LiveDataEvent(it)
      })
  }
}
