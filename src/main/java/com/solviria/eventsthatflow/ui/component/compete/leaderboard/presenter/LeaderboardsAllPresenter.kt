/*
 * Loads the info of all leaderboards and passes a simplified list to the view once the stream
 * completes. Each emission toggles the navigation and the empty state, then merges its new items
 * into list. The list persists across emissions and across repeated fetchLeaderboardsInfo calls.
 * The view receives LeaderboardInfoSimple entries built from each item's id, name and type.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.compete.leaderboard.GetLeaderboardsInfoUseCase
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.model.LeaderboardInfoSimple
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardsAllView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class LeaderboardsAllPresenter(view: LeaderboardsAllView): BasePresenter<LeaderboardsAllView>(view) {

    private val leaderboardsInfoUseCase: GetLeaderboardsInfoUseCase by inject()

    /**
     * The list is public and mutable, and it accumulates across calls. Duplicate checks rely on
     * ScoreboardInfo equality.
     */
    val list = mutableListOf<ScoreboardInfo>()

    fun fetchLeaderboardsInfo() {
        leaderboardsInfoUseCase.react(Unit)
                .doOnSubscribe { view?.showLoading() }
                .subscribeBy(onNext = { leaderboards ->
                    view?.showLoading(false)
                    if (leaderboards.isNotEmpty()) {
                        // Navigation is shown only for more than one leaderboard: a size of 1
                        // hides it, and a size of 3 shows it.
                        if (leaderboards.size == 1) view?.showLeaderboardNavigation(false)
                        else view?.showLeaderboardNavigation()
                        view?.showNoLeaderboards(false)
                        // Only items not already in the list are added, so existing entries do not
                        // repeat.
                        list.addAll(leaderboards.filterNot { list.contains(it) })
                    } else {
                        // An empty emission leaves list untouched, so onComplete still passes on
                        // entries gathered earlier.
                        view?.showNoLeaderboards()
                        view?.showLeaderboardNavigation(false)
                    }

                },
                        onComplete = {
                            view?.showScoreboards(list.map { LeaderboardInfoSimple(it.id, it.name, it.scoreboardType) })
                        },
                        onError = {
                            view?.showLoading(false)
                            it.printStackTrace()
                            L.e("Error while loading leaderboards: $it")
                        })

    }
}
