/*
 * Declares the reactive contract a seminar team source must offer: a live stream of a seminar's
 * teams, a one-shot lookup by ids, and writes that each return a Single with either the saved team
 * id or a success flag.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminarteam

import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity

import io.reactivex.Observable
import io.reactivex.Single

interface SeminarTeamDataSource {
    fun getSeminarTeams(seminarId: Long): Observable<List<SeminarTeamEntity>>
    fun getTeams(teamsIds: List<Long>): Single<List<SeminarTeamEntity>>

    /**
     * When teamId is null the call saves a new team; teamKind defaults to "Regular" and is also
     * the grouping key used by changeTeamOrder.
     */
    fun saveSeminarTeam(teamId: Long? = null, seminarId: Long, name: String, motto: String? = null, userIds: List<Long>, teamKind: String = "Regular", responsibleUserId: Long? = null): Single<Long>
    fun deleteSeminarTeam(teamId: Long, seminarId: Long): Single<Boolean>

    fun changeTeamOrder(seminarId: Long, teamKind: String, teamsId: List<Long>): Single<Boolean>

    fun saveTeamIcon(teamId: Long, path: String): Single<Boolean>
}
