/*
 * Uses the wrapped comparator first and, on a tie only, compares the first regex match in each
 * full name as an Int, taking 0 for no match.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating

import kotlin.text.Regex

internal class TeamLeaderboardNameNumberComparator(private val comparator: Comparator<ScoreboardUserRating>, private val pattern: Regex) : Comparator<ScoreboardUserRating> {
    override fun compare(item1: ScoreboardUserRating, item2: ScoreboardUserRating): Int {
        var result = comparator.compare(item1, item2)
        if (result == 0) {
            // fullName must be non-null; a match that toInt cannot parse, such as one too large
            // for Int, throws NumberFormatException.
            val firstNumber = pattern.find(item1.user.fullName!!)?.value?.toInt() ?: 0
            val secondNumber = pattern.find(item2.user.fullName!!)?.value?.toInt() ?: 0
            result = firstNumber.compareTo(secondNumber)
        }
        return result
    }
}
