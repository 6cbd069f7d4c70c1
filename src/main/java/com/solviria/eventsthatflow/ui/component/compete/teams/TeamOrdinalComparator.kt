/*
 * Orders teams by ascending teamOrdinal, casting both items to CompeteTeam, so any non-CompeteTeam
 * element throws ClassCastException.
 */
package com.solviria.eventsthatflow.ui.component.compete.teams

import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import kotlin.comparisons.compareValues

/**
 * Compares teams by their ordinal.
 */
class TeamOrdinalComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as CompeteTeam).teamOrdinal, (o2 as CompeteTeam).teamOrdinal)
}
