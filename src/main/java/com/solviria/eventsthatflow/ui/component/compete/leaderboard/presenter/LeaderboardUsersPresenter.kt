/*
 * Shows the user ratings of one leaderboard, either from a ScoreboardUsers handed in at
 * construction or by loading them through the injected use case. prepareView sets up the loading
 * style, and fetchLeaderboard then routes both paths into proceedRatings. proceedRatings trims the
 * list to the optional limit and picks the team layout or the plain layout.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetUsersLeaderboardUseCase
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardUsersView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.let3
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class LeaderboardUsersPresenter(view: LeaderboardUsersView,
                                private val leaderboardID: Long,
                                private val leaderboard: ScoreboardUsers? = null,
                                private val teamID: Long? = null,
                                private val teamPlace: Int? = null,
                                private val teamScore: Int? = null,
                                private val showPlace: Boolean = true,
                                private val limit: Int? = null,
                                private val scrollingEnabled: Boolean = true): BasePresenter<LeaderboardUsersView>(view) {

    /**
     * Koin's inject() is a lazy delegate, so the use case is resolved on first access, which
     * happens only when no leaderboard was passed in.
     */
    private val usersLeaderboardUseCase: GetUsersLeaderboardUseCase by inject()

    fun prepareView() {
        // The shimmer style follows showPlace, so rows with and without place numbers get matching
        // placeholders.
        view?.useShimmerLoading(showPlace)
        if (scrollingEnabled) view?.enablePreviewMode(true)
    }

    fun fetchLeaderboard() {
        // A supplied leaderboard is shown at once with no request. Otherwise the use case is
        // queried with leaderboardID and teamID, where a null teamID is passed through as is.
        // Loading is hidden on every emission and on error; an error is only logged, so the view
        // keeps whatever it showed before.
        leaderboard?.let { proceedRatings(it.userRatings) } ?: usersLeaderboardUseCase
                .react(GetUsersLeaderboardUseCase.Params(scoreboardID = leaderboardID, teamID = teamID))
                .doOnSubscribe { view?.showLoading() }
                .subscribeBy(onNext = {
                    proceedRatings(it.userRatings)
                    view?.showLoading(false)
                }, onError = {
                    L.e(it, "Failed to download users leaderboard")
                    view?.showLoading(false)
                })
    }

    private fun proceedRatings(items: List<ScoreboardUserRating>) {
        // The empty check uses the full list before the limit is applied, so limit 0 with five
        // ratings gives a non-empty state but no rows.
        view?.toggleEmptyView(items.isEmpty())
        // For example, limit 3 with ten ratings keeps the first three, and a null limit keeps all
        // ten.
        val leaderboardItems = limit?.let { items.take(it) } ?: items

        // Team layout only when team id, place and score are all known
        let3(teamID, teamPlace, teamScore) { _, place, score ->
            view?.showUsersInTeamLeaderboard(leaderboardID, leaderboardItems, place, score, showPlace)
        } ?: view?.showLeaderboard(leaderboardID, leaderboardItems, showPlace)
    }
}
