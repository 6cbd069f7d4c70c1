/*
 * Identifies a leaderboard by id, display name and scoreboard type.
 */
package com.solviria.eventsthatflow.ui.component.compete.leaderboard.model

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardType

data class LeaderboardInfoSimple(val id: Long,
                                 val name: String,
                                 val type: ScoreboardType)
