/*
 * Declares read access to a seminar's compete teams, either all of them or only one user's, as
 * Observables of domain lists.
 */
package com.solviria.eventsthatflow.data.repository.datasource.compete.team

import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

import io.reactivex.Observable

interface CompeteTeamsDataSource {

    fun getCompeteTeams(seminarId: Long, excludeUsers: Boolean = false, includeWebAdminOnly: Boolean = false): Observable<List<CompeteTeam>>

    fun getUserCompeteTeams(seminarId: Long, userId: Long, excludeUsers: Boolean = false, includeWebAdminOnly: Boolean = false): Observable<List<CompeteTeam>>


}
