/*
 * Fetches compete teams from the remote source and, when the remote stream errors, switches to the
 * local query built with the same filters. The local observables are created up front but are
 * subscribed only once the remote one has failed.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.compete.team.CompeteTeamsLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.compete.team.CompeteTeamsRemoteDataSource
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.domain.repository.compete.CompeteTeamsRepository

import io.reactivex.Observable

class CompeteTeamsDataRepository(
        private val local: CompeteTeamsLocalDataSource,
        private val remote: CompeteTeamsRemoteDataSource
) : CompeteTeamsRepository {
    override fun getUserCompeteTeams(seminarId: Long, userId: Long, excludeUsers: Boolean, includeWebAdminOnly: Boolean): Observable<List<CompeteTeam>> {
        val cached = local.getUserCompeteTeams(seminarId, userId, excludeUsers, includeWebAdminOnly)
        // concatDelayError over a one-element list emits just what cached emits; if the remote
        // fails after emitting some lists, the cached lists follow them.
        return remote.getUserCompeteTeams(seminarId, userId, excludeUsers, includeWebAdminOnly)
                .onErrorResumeNext(Observable.concatDelayError(listOf(cached)))
    }

    /**
     * Same fallback as getUserCompeteTeams, without the user filter.
     */
    override fun getCompeteTeams(seminarId: Long, excludeUsers: Boolean, includeWebAdminOnly: Boolean): Observable<List<CompeteTeam>> {
        val cached = local.getCompeteTeams(seminarId, excludeUsers, includeWebAdminOnly)
        return remote.getCompeteTeams(seminarId, excludeUsers, includeWebAdminOnly)
                .onErrorResumeNext(Observable.concatDelayError(listOf(cached)))
    }
}
