/*
 * Wraps a list of ScoreboardInfo entries as a single value.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

data class ScoreboardInfoContainer(
        val scoreboards: List<ScoreboardInfo>
)
