/*
 * Loads the current user's compete teams within the current seminar. The seminar id and the user
 * profile id are read from their repositories and paired. The pair and the Params flags then go to
 * the teams repository.
 */
package com.solviria.eventsthatflow.domain.interactor.compete.teams

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.DelayErrorUseCase
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam
import com.solviria.eventsthatflow.domain.repository.CurrentUserProfileRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.CompeteTeamsRepository

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetUserCompeteTeamsUseCase(
        executor: AppExecutors,
        private val competeTeamRepository: CompeteTeamsRepository,
        private val currentUserRepository: CurrentUserProfileRepository,
        private val seminarRepository: SeminarRepository) : DelayErrorUseCase<List<CompeteTeam>, GetUserCompeteTeamsUseCase.Params>(executor) {

    data class Params(val excludeUsers: Boolean = false, val includeWebAdminOnly: Boolean = false)

    /**
     * zip emits only after both ids have arrived and pairs them by emission order, so the nth
     * seminar id goes with the nth user id. It completes as soon as either source completes, and
     * an error from either source ends the stream.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<CompeteTeam>> =
            Observable.zip(seminarRepository.currentSeminarId(), currentUserRepository.userProfileId(),
                    BiFunction<Long, Long, Pair<Long, Long>> { seminarId, userId -> Pair(seminarId, userId) })
                    .flatMap {
                        // first is the seminar id and second the user id, in the order the
                        // BiFunction builds the Pair.
                        competeTeamRepository.getUserCompeteTeams(it.first, it.second,
                                params.excludeUsers, params.includeWebAdminOnly)
                    }

}
