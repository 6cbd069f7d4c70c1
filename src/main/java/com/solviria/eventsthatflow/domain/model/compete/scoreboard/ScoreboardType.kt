/*
 * Names the two scoreboard kinds, each with a display name string.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

enum class ScoreboardType(
    val strName: String
) {
    USER(
        strName = "User"
    ),
    TEAM(
        strName = "Team"
    )
}
