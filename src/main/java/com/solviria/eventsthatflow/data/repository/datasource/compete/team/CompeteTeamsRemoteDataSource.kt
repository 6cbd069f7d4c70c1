/*
 * Loads compete teams from CompeteApiService, maps each item's teamItem to a domain CompeteTeam,
 * and hands the whole list to CompeteTeamCache before emitting it. getUserCompeteTeams reuses that
 * request with excludeUsers set to false whatever it is passed, because filtering needs the
 * members. For example, userId 7 keeps only teams whose users include id 7, and every such call
 * also refreshes the cache with the full list.
 */
package com.solviria.eventsthatflow.data.repository.datasource.compete.team

import com.solviria.eventsthatflow.data.api.mapper.compete.CompeteTeamApiMapper
import com.solviria.eventsthatflow.data.api.service.CompeteApiService
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

import io.reactivex.Observable

/**
 * The compete teams from the server. Every full list fetched replaces the cached teams, so the
 * local source can answer when the server can't.
 */
class CompeteTeamsRemoteDataSource(
    private val apiService: CompeteApiService,
    private val cache: CompeteTeamCache
) : CompeteTeamsDataSource {

    /**
     * doOnNext caches the list before subscribers see it. A null returnValue throws inside map, so
     * the stream fails and nothing is cached.
     */
    override fun getCompeteTeams(seminarId: Long, excludeUsers: Boolean, includeWebAdminOnly: Boolean): Observable<List<CompeteTeam>> =
        apiService.getCompeteTeams(seminarId, excludeUsers, includeWebAdminOnly)
            .map { result -> result.returnValue!!.map { CompeteTeamApiMapper.toDomain(it.teamItem) } }
            .doOnNext { cache.cacheCompeteTeams(it) }

    /**
     * The server lists the teams with their members; the user's teams are those that hold the user.
     */
    override fun getUserCompeteTeams(seminarId: Long, userId: Long, excludeUsers: Boolean, includeWebAdminOnly: Boolean): Observable<List<CompeteTeam>> =
        getCompeteTeams(seminarId, false, includeWebAdminOnly)
            .map { teams -> teams.filter { team -> team.users.any { it.id == userId } } }
}
