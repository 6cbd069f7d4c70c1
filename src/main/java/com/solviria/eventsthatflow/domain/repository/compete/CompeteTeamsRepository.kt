/*
 * Declares lookups of a seminar's compete teams, either all teams or those for one user.
 */
package com.solviria.eventsthatflow.domain.repository.compete

import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

import io.reactivex.Observable

interface CompeteTeamsRepository {
    /**
     * Both flags default to false when omitted.
     */
    fun getCompeteTeams(seminarId: Long, excludeUsers: Boolean = false, includeWebAdminOnly: Boolean = false): Observable<List<CompeteTeam>>
    fun getUserCompeteTeams(seminarId: Long, userId: Long, excludeUsers: Boolean = false, includeWebAdminOnly: Boolean = false): Observable<List<CompeteTeam>>
}
