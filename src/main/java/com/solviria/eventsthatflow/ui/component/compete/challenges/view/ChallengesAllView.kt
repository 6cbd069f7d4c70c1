/*
 * Contract for the challenges list screen. showLoading has an empty default body, and calling
 * showNoChallenges with false hides the empty state.
 */
package com.solviria.eventsthatflow.ui.component.compete.challenges.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo

interface ChallengesAllView : BaseView {
    fun showChallenges(scoreboardList: List<ScoreboardInfo>)
    fun goToChallengeDetails(challenge: ScoreboardInfo)
    fun showLoading(isLoading: Boolean = true) {}
    fun showNoChallenges(enabled: Boolean = true)
}
