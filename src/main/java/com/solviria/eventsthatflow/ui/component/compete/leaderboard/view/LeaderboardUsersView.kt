/*
 * Extends the generic leaderboard contract for user ratings and adds a variant that shows users
 * within one team.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.view

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating

interface LeaderboardUsersView : LeaderboardView<ScoreboardUserRating> {
    /**
     * Carries the team's place and score with the member list, which plain showLeaderboard does
     * not.
     */
    fun showUsersInTeamLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardUserRating>, teamPlace: Int, teamScore: Int, showPlaceInScoreboard: Boolean = true)
    fun toggleEmptyView(isVisible: Boolean)
}
