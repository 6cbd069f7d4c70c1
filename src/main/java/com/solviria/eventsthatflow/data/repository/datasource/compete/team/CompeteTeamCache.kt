/*
 * Declares a write operation that stores a list of compete teams for later reads.
 */
package com.solviria.eventsthatflow.data.repository.datasource.compete.team

import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

interface CompeteTeamCache{
    fun cacheCompeteTeams(teams: List<CompeteTeam>)
}
