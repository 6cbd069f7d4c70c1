/*
 * Immutable data class holding a team ID and team name, compared by value.
 */
package com.solviria.eventsthatflow.domain.model

data class TeamShortModel (
        val teamId: Long,
        val teamName: String
)
