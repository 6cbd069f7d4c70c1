/*
 * Contract through which a challenge-details screen is driven: its title, image, info and
 * description text, an inline users or teams leaderboard, an action button with an optional
 * activation date, and navigation to a full leaderboard or a deep link.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeamRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers

import org.joda.time.DateTime

interface ChallengeDetailsView : BaseView {
    fun showChallengeTitle(title: String)
    fun showChallengeImage(imageUrl: String?)
    fun showChallengeInfo(info: String?)
    fun showChallengeDescription(description: String?)
    /**
     * The two overloads differ only in the leaderboard type, users or teams, so the static type of
     * the scoreboard decides which one is called.
     */
    fun viewFullLeaderboard(challengeName: String, leaderboard: ScoreboardUsers)
    fun viewFullLeaderboard(challengeName: String, leaderboard: ScoreboardTeams)
    fun setupLeaderboard()
    fun showTeamsLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardTeamRating>)
    fun showUsersLeaderboard(leaderboardId: Long, leaderboardItems: List<ScoreboardUserRating>)
    fun toggleLeaderboardVisibility(isVisible: Boolean)
    fun goToScreen(deepLink: String)
    fun showActionButton(buttonText: String, isActive: Boolean, activeDate: DateTime?)
    fun showViewLeaderboardLabel(show: Boolean = true)
    /**
     * The body is empty by default, so implementers may ignore loading. A call with no argument
     * means loading is on.
     */
    fun showLeaderboardLoading(isLoading: Boolean = true) {}
}
