/*
 * Full-screen leaderboard contract: shows the challenge name and has separate methods for a user
 * scoreboard and a team scoreboard, each given as one whole model object.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers

interface LeaderboardViewFullView : BaseView {
    fun showChallengeName(name: String)
    fun showUsersLeaderboard(leaderboard: ScoreboardUsers)
    fun showTeamsLeaderboard(leaderboard: ScoreboardTeams)
}
