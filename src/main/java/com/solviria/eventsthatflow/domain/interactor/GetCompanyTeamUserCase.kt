/*
 * Loads the seminar's company teams, either from local storage only or remote first, and emits
 * them once as a list. fetch pairs a load of all attendees with the team load and keeps the first
 * successful team result. When that result did not come from local storage, it also loads each
 * team's attendees and waits for them. The teams are then emitted unchanged, and the attendee
 * lists are never returned.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.CompanyTeamRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

class GetCompanyTeamUserCase(
    private val companyTeamRepository: CompanyTeamRepository,
    private val companyUserRepository: UserRepository
) {
    /**
     * If no successful team result arrives, the default Local empty list is used, which also skips
     * the per-team attendee loads.
     */
    fun fetch(fromLocal: Boolean = false): Single<List<AttendeeTeam>> =

        with(if (fromLocal) {
            RepositoryStrategy.justLocal
        } else {
            RepositoryStrategy.Builder().remoteFirst().build()
        }) {
            // The company members are loaded alongside the teams; only the teams result is passed on
            Observables.zip(
                teamMemberObservable(this)
                    .first(emptyList())
                    .toObservable(),
                companyTeamRepository.loadTeams(SeminarUtils.seminarId, this)
                    .filter { item -> item.result is Result.Success }
                    .first(RepositoryResult(Type.Local, Result.Success(emptyList<AttendeeTeam>())))
                    .toObservable()
            ) { _, teamsResult -> teamsResult }
                .flatMap { item ->
                    (item.result as Result.Success<List<AttendeeTeam>>).data.takeIf {
                        // Per-team loads run only for a non-empty, non-local result, because
                        // zipping an empty list would emit nothing and firstOrError would then
                        // fail.
                        it.isNotEmpty() && item.type !is Type.Local
                    }?.let { teams ->
                        teams.map { teamMemberObservable(this, it.teamId) }.let {
                            Observable.zip(it) { teams }
                        }
                    } ?: Observable.just((item.result as Result.Success<List<AttendeeTeam>>).data)

                }.firstOrError()
        }

    /**
     * A non-success result maps to an empty list, so callers always get a list, but a stream error
     * still propagates.
     */
    private fun teamMemberObservable(repositoryStrategy: RepositoryStrategy, teamId: Long? = null) =
        companyUserRepository.getAttendees(
            teamId,
            SeminarUtils.seminarId,
            1,
            9000,
            "",
            repositoryStrategy
        ).map {
            (it.result as? Result.Success<List<SeminarUser>>)?.data ?: emptyList()
        }

}
