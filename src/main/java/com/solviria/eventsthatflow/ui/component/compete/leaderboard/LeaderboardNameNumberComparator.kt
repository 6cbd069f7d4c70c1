/*
 * Breaks ties of a wrapped comparator by the first pattern match in each user's full name, parsed
 * as an Int, or 0 when nothing matches.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUserRating

import kotlin.text.Regex

internal class LeaderboardNameNumberComparator(private val comparator: Comparator<ScoreboardUserRating>, private val pattern: Regex) : Comparator<ScoreboardUserRating> {
    override fun compare(item1: ScoreboardUserRating, item2: ScoreboardUserRating): Int {
        var result = comparator.compare(item1, item2)
        if (result == 0) {
            // A null full name throws here; with a digit pattern "Runner 2" precedes "Runner 10"
            // because 2 is compared with 10 as numbers.
            val firstNumber = pattern.find(item1.user.fullName!!)?.value?.toInt() ?: 0
            val secondNumber = pattern.find(item2.user.fullName!!)?.value?.toInt() ?: 0
            result = firstNumber.compareTo(secondNumber)
        }
        return result
    }
}
