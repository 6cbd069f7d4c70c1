/*
 * Orders ratings by descending score: compareValues gets item2's score first, so a rating with 50
 * points precedes one with 30.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating

import kotlin.comparisons.compareValues

internal class TeamLeaderboardScoreComparator : Comparator<ScoreboardUserRating> {
    override fun compare(item1: com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating, item2: com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating) = compareValues(item2.score, item1.score)
}
