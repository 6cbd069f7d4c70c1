/*
 * Sorts ratings highest score first by handing compareValues the second item's score before the
 * first's, which reverses natural order.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating

import kotlin.comparisons.compareValues

internal class LeaderboardScoreComparator : Comparator<ScoreboardUserRating> {
    override fun compare(item1: ScoreboardUserRating, item2: ScoreboardUserRating) =
        compareValues(item2.score, item1.score)
}
