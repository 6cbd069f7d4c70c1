/*
 * Loads user standings for one scoreboard of the current seminar. The seminar id lookup feeds the
 * repository call, which can be limited to one team through Params.
 */
package com.solviria.eventsthatflow.domain.interactor.compete.leaderboard

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.DelayErrorUseCase
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.ScoreboardRepository

import io.reactivex.Observable

class GetUsersLeaderboardUseCase(executor: AppExecutors,
                                 private val scoreboardRepository: ScoreboardRepository,
                                 private val seminarRepository: SeminarRepository
) : DelayErrorUseCase<ScoreboardUsers, GetUsersLeaderboardUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<ScoreboardUsers> {
        return seminarRepository.currentSeminarId().flatMap {
            // flatMap runs one repository request per seminar id and merges every result into the
            // returned stream without cancelling earlier requests.
            scoreboardRepository.getScoreboardUsers(it, params.scoreboardID, params.teamID)
        }
    }

    /**
     * teamID is optional; when it is null, the repository receives null.
     */
    data class Params(val scoreboardID: Long, val teamID: Long? = null)
}
