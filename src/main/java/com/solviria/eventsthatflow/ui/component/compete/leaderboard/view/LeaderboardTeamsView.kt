/*
 * Screen contract for a team leaderboard, shown as a list of team ratings tied to a leaderboard
 * id.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamRating

interface LeaderboardTeamsView : BaseView {
    fun showLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardTeamRating>, showPlaceInScoreboard: Boolean = true)
    fun enablePreviewMode(enabled: Boolean)
    /**
     * These empty default bodies make shimmer and loading optional, unlike the generic
     * LeaderboardView, which this interface does not extend.
     */
    fun useShimmerLoading(enabled: Boolean) {}
    fun showLoading(isLoading: Boolean = true) {}
}
