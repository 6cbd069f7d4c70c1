/*
 * Screen contract for one team's details: its name, and its members' leaderboard shown with the
 * team's own place and score.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.view

import com.solviria.eventsthatflow.base.BaseView

interface LeaderboardTeamDetailsView : BaseView {
    fun showTeamName(name: String)
    fun showMembersLeaderboard(scoreboardID: Long, teamID: Long, teamPlace: Int, teamScore: Int, showMemberPlaces: Boolean)
}
