/*
 * Delivers a team leaderboard to a LeaderboardTeamsView. If a ScoreboardTeams was passed in, its
 * ratings are used directly. Otherwise the ratings are fetched by leaderboardID through
 * GetTeamsLeaderboardUseCase. Both paths end in proceedRatings, which applies the optional limit
 * and hands the list on with showPlace.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetTeamsLeaderboardUseCase
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardTeamsView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.subscribeBy

import kotlin.LazyThreadSafetyMode

import org.koin.core.get

class LeaderboardTeamsPresenter(view: LeaderboardTeamsView,
                                private val leaderboardID: Long,
                                private val leaderboard: ScoreboardTeams? = null,
                                private val showPlace: Boolean = true,
                                private val limit: Int? = null,
                                private val scrollingEnabled: Boolean = true
) : BasePresenter<LeaderboardTeamsView>(view) {

    /**
     * The use case is resolved from Koin only on first use, so a presenter given a ready
     * leaderboard never resolves it. NONE skips locking, which leaves thread safety to the caller.
     */
    private val teamLeaderboardUseCase: GetTeamsLeaderboardUseCase by lazy(LazyThreadSafetyMode.NONE) {
        get<GetTeamsLeaderboardUseCase>()
    }

    fun prepareView() {
        if (scrollingEnabled) {
            view?.enablePreviewMode(true)
        }
    }

    fun fetchLeaderboard() {
        if (leaderboard != null) {
            proceedRatings(leaderboard.teamRatings)
        } else {
            teamLeaderboardUseCase
                    .react(GetTeamsLeaderboardUseCase.Params(leaderboardID))
                    .doOnSubscribe { view?.showLoading() }
                    .subscribeBy(onError = {
                        it.printStackTrace()
                        L.d("Failed to download teams leaderboard: $it")
                        view?.showLoading(false)
                    }, onNext = { leaderboard ->
                        proceedRatings(leaderboard.teamRatings)
                        view?.showLoading(false)
                    })
        }
    }

    private fun proceedRatings(leaderboardItems: List<ScoreboardTeamRating>) {
        // With limit 3 and ten ratings, only the first three go to the view. A limit larger than
        // the list keeps every rating, and a null limit leaves the list unchanged.
        val processedRatings = limit?.let {
            leaderboardItems.take(it)
        } ?: leaderboardItems

        view?.showLeaderboard(leaderboardID, processedRatings, showPlace)
    }

}
