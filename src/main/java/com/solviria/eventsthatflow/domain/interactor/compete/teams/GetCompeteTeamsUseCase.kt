/*
 * Looks up the current seminar id, then loads the compete teams for that seminar. The two Params
 * flags are passed unchanged to the teams repository.
 */
package com.solviria.eventsthatflow.domain.interactor.compete.teams

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.DelayErrorUseCase
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.CompeteTeamsRepository

import io.reactivex.Observable

class GetCompeteTeamsUseCase(
        executor: AppExecutors,
        private val competeTeamRepository: CompeteTeamsRepository,
        private val seminarRepository: SeminarRepository) : DelayErrorUseCase<List<CompeteTeam>, GetCompeteTeamsUseCase.Params>(executor) {

    data class Params(val excludeUsers: Boolean = false, val includeWebAdminOnly: Boolean = false)

    /**
     * flatMap starts a new teams request for each id the seminar source emits and merges the
     * results. If several ids are emitted, team lists from different seminars can interleave.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<CompeteTeam>> =
            seminarRepository.currentSeminarId().flatMap {
                competeTeamRepository.getCompeteTeams(it, params.excludeUsers, params.includeWebAdminOnly)
            }
}
