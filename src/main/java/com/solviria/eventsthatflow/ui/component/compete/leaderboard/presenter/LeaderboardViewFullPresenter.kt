/*
 * Shows a challenge name together with one full leaderboard, taken from whichever of the two
 * leaderboard properties has been set. The caller must assign the properties before prepareView
 * runs.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.view.LeaderboardViewFullView

class LeaderboardViewFullPresenter(view: LeaderboardViewFullView): BasePresenter<LeaderboardViewFullView>(view) {

    /**
     * This must be assigned before prepareView, or the lateinit read throws.
     */
    lateinit var challengeName: String
    var leaderboardUsers: ScoreboardUsers? = null
    var leaderboardTeams: ScoreboardTeams? = null

    fun prepareView() {
        view?.showChallengeName(challengeName)

        // If both leaderboards are set, the users one wins; if neither is set, only the name is
        // shown.
        leaderboardUsers?.let { leaderboard ->
            view?.showUsersLeaderboard(leaderboard)
        } ?: leaderboardTeams?.let { leaderboard ->
            view?.showTeamsLeaderboard(leaderboard)
        }

    }
}
