package com.solviria.eventsthatflow.ui.component.compete.teams

import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import kotlin.comparisons.compareValues
import kotlin.text.Regex

/**
 * Uses the given comparator first; on a tie compares the first number found in the team names.
 */
class TeamNameNumberComparator<T>(val comparator: Comparator<T>, val pattern: Regex) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        with(comparator.compare(o1, o2)) {
            return if (this == 0) {
                with(pattern) {
                    // A name with no digits counts as 0. A digit run that does not fit an Int
                    // makes toInt() throw NumberFormatException.
                    val o1Value = find((o1 as CompeteTeam).name)?.value?.toInt() ?: 0
                    val o2Value = find((o2 as CompeteTeam).name)?.value?.toInt() ?: 0
                    // Teams with equal ordinals and equal numbers compare as 0. The stable
                    // sortedWith then keeps their input order.
                    compareValues(o1Value, o2Value)
                }
            } else {
                this
            }
        }
    }
}
