/*
 * Drives a screen that lists an event's asked questions and lets the user vote on them and submit
 * new ones. The first init reads the event from the local repository, shows its name and passes
 * its vote flag to the second init, which starts polling only when votes are allowed. Polled
 * results go to the view sorted by vote count. Vote clicks and submissions call repositories and
 * report each outcome to the view. All subscriptions are added to disposables from BasePresenter.
 */
package com.solviria.eventsthatflow.ui.component.askquestion.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.WebApiResultCode
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.schedule.askquestion.EventAskedQuestionWithVote
import com.solviria.eventsthatflow.domain.repository.AskQuestionRepository
import com.solviria.eventsthatflow.domain.repository.EventQuestionRepository
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.ui.component.askquestion.view.AskQuestionListView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.koin.core.inject

/**
 * Presenter for the asked questions list activity.
 */
class AskQuestionListPresenter(view: AskQuestionListView) : BasePresenter<AskQuestionListView>(view) {
    private val askQuestionRepository: AskQuestionRepository by inject()
    private val eventQuestionRepository: EventQuestionRepository by inject()
    private val appExecutors: AppExecutors by inject()
    private val eventRepository: EventRepository by inject()
    /**
     * Stays null until an init overload runs; submitNewQuestion reads it to choose between
     * refreshing the list and finishing the screen.
     */
    private var isAllowVotes: Boolean? = null

    fun init(eventId: Long) {
        // The strategy skips the remote source, and firstOrError uses only the first emitted
        // event, so a stream that completes without emitting reaches the logging error branch.
        disposables += eventRepository.getEvent(eventId, RepositoryStrategy.Builder()
            .skipRemote()
            .build()).firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null name is shown as an empty string, and a null vote flag is treated as
                // false.
                view?.setName(it.name ?: "")
                init(eventId, it.allowVotesForQuestions ?: false)
            }, { L.e(it) })
    }

    fun init(eventId: Long, isAllowVotes: Boolean) {
        // Stored before the check so a later submission knows whether a list is on screen to
        // refresh.
        this.isAllowVotes = isAllowVotes
        if (isAllowVotes) {
            loadQuestionsList(eventId)
        }
    }

    fun onQuestionLikeClicked(questionId: Long, liked: Boolean) {
        // liked describes the current state, so a click on an already liked question removes the
        // vote and a click on any other question saves one.
        if (liked) {
            removeVoteForQuestion(questionId)
        } else {
            saveVoteForQuestion(questionId)
        }
    }

    fun onQuestionTextChanged(questionText: String) {
        // Text made only of whitespace counts as blank, so "  " hides the submit button.
        if (questionText.isNotBlank()) {
            view?.showSubmitButton()
        } else {
            view?.hideSubmitButton()
        }
    }

    fun onSubmitNewQuestion(questionText: String, eventId: Long) {
        submitNewQuestion(questionText, eventId)
    }

    private fun submitNewQuestion(questionText: String, eventId: Long) {
        // The list is fetched again only after the submit call emits, and take(1) keeps just the
        // first list so the chain then completes.
        val observable = eventQuestionRepository.submitInstanceQuestion(eventId, questionText)
            .flatMap {
                askQuestionRepository.getEventAskedQuestions(eventId)
            }
            .take(1)

        disposables.add(observable.addSchedulers(appExecutors)
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe({
                view?.hideProgress()
                view?.submitButtonSuccess()

                // A null flag, meaning init never ran, finishes the screen just as false does.
                isAllowVotes?.let { isAllowVotes ->
                    if (isAllowVotes) {
                        view?.updateQuestionsList(sortQuestionList(it))
                    } else {
                        view?.finishActivity()
                    }
                } ?: run {
                    view?.finishActivity()
                }
            }, {
                view?.hideProgress()

                L.e(it)
            }))
    }

    private fun loadQuestionsList(sessionPollId: Long) {
        // interval emits at once and then every 10 seconds, and each tick fetches the list again;
        // an error from any fetch ends the polling for good.
        disposables.add(
            Observable.interval(0, 10, TimeUnit.SECONDS)
                .flatMap {
                    askQuestionRepository.getEventAskedQuestions(sessionPollId)
                        .addSchedulers(appExecutors)
                }
                .doOnSubscribe {
                    view?.showProgress()
                }
                .subscribe({
                    view?.hideProgress()

                    view?.updateQuestionsList(sortQuestionList(it))
                }, {
                    view?.hideProgress()

                    L.e(it)
                })
        )
    }

    private fun sortQuestionList(originalItems: List<EventAskedQuestionWithVote>): List<EventAskedQuestionWithVote> {
        // sortedBy is stable and ascending, so reversing it gives descending order: vote counts 2,
        // 5, 0 become 5, 2, 0, and questions with equal counts swap their original order.
        return originalItems.sortedBy {
            it.numberOfVotes
        }.reversed()
    }

    private fun saveVoteForQuestion(questionId: Long) {
        // Only the code equal to WebApiResultCode.SUCCESS.value counts as saved; any other code,
        // or a thrown error, is reported as a failure for that question id.
        disposables.add(
            askQuestionRepository.saveVotesForAskedQuestions(listOf(questionId))
                .addSchedulers(appExecutors)
                .subscribe({ apiResultCode ->
                    if (apiResultCode == WebApiResultCode.SUCCESS.value) {
                        view?.voteSaved(questionId)
                    } else {
                        view?.voteSavingFailure(questionId)
                    }
                }, {
                    view?.voteSavingFailure(questionId)

                    L.e(it)
                })
        )
    }

    private fun removeVoteForQuestion(questionId: Long) {
        // Follows the same success rule as saveVoteForQuestion, but reports through the removal
        // callbacks.
        disposables.add(
            askQuestionRepository.removeVotesForAskedQuestions(listOf(questionId))
                .addSchedulers(appExecutors)
                .subscribe({ apiResultCode ->
                    if (apiResultCode == WebApiResultCode.SUCCESS.value) {
                        view?.voteRemoved(questionId)
                    } else {
                        view?.voteRemovingFailure(questionId)
                    }
                }, {
                    view?.voteRemovingFailure(questionId)

                    L.e(it)
                })
        )
    }
}
