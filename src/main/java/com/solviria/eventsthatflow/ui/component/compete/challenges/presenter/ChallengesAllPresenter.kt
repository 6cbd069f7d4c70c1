/*
 * Loads the challenges through the leaderboards-info use case and passes the result to a
 * ChallengesAllView, switching its loading and empty states on and off. A tapped challenge goes
 * straight back to the view for navigation.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetLeaderboardsInfoUseCase
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.ui.component.compete.challenges.view.ChallengesAllView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.inject

class ChallengesAllPresenter(view: ChallengesAllView) : BasePresenter<ChallengesAllView>(view) {
    private val challengesUseCase: GetLeaderboardsInfoUseCase by inject()

    fun fetchChallenges() {
        challengesUseCase.react(Unit)
            .doOnSubscribe {
                // Loading is shown as soon as the stream is subscribed. It is hidden again on both
                // the error path and the next path.
                view?.showLoading()
            }
            .subscribeBy(
                onError = {
                    L.e(it, "Failed while loading challenges")
                    view?.showLoading(false)
                },
                onNext = { challenges ->
                    if (challenges.isNotEmpty()) {
                        // Only a non-empty list hides the empty state and is shown. For an empty
                        // list, showChallenges is not called and only the empty state appears.
                        view?.showNoChallenges(false)
                        view?.showChallenges(challenges)
                    } else {
                        view?.showNoChallenges()
                    }
                    view?.showLoading(false)
                }
            )
    }

    fun onChallengeChecked(challenge: ScoreboardInfo) {
        view?.goToChallengeDetails(challenge)
    }
}
