/*
 * Manages seminar teams: listing and fetching them, saving a team with its members, setting an
 * icon, reordering the teams of one kind, and deleting.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy

import io.reactivex.Observable
import io.reactivex.Single

interface SeminarTeamRepository {
    fun deleteSeminarTeam(teamId: Long, seminarId: Long): Single<Boolean>
    fun getSeminarTeams(seminarId: Long, strategy: RepositoryStrategy = RepositoryStrategy.default): Observable<List<SeminarTeamEntity>>
    /**
     * Only seminarId, name and userIds are required; teamKind defaults to "Regular". The
     * Observable emits a Long. The strategy here defaults to a new RepositoryStrategy() instance,
     * not RepositoryStrategy.default as in getSeminarTeams.
     */
    fun saveSeminarTeams(teamId: Long? = null,
                                seminarId: Long,
                                name: String,
                                motto: String? = null,
                                userIds: List<Long>,
                                teamKind: String = "Regular",
                                responsibleUserId: Long? = null,
                                strategy: RepositoryStrategy = RepositoryStrategy()): Observable<Long>
    fun saveTeamIcon(teamId: Long, path: String): Single<Boolean>
    /**
     * Like saveSeminarTeams, this defaults to RepositoryStrategy().
     */
    fun getTeams(teamsIds: List<Long>, strategy: RepositoryStrategy = RepositoryStrategy()): Observable<List<SeminarTeamEntity>>
    /**
     * The order of teamsId is the order passed for the given teamKind.
     */
    fun changeTeamOrder(seminarId: Long, teamKind: String, teamsId: List<Long>): Single<Boolean>
}
