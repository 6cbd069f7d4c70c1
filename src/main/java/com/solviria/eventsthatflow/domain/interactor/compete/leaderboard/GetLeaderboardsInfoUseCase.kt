/*
 * Fetches summary info for each scoreboard of the current seminar and takes no parameters. It
 * first resolves the seminar id, then chains into the scoreboard repository.
 */
package com.solviria.eventsthatflow.domain.interactor.compete.leaderboard

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.DelayErrorUseCase
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.compete.ScoreboardRepository

import io.reactivex.Observable

class GetLeaderboardsInfoUseCase(executor: AppExecutors,
                                 private val scoreboardRepository: ScoreboardRepository,
                                 private val seminarRepository: SeminarRepository
) : DelayErrorUseCase<List<ScoreboardInfo>, Unit>(executor) {

    override fun buildUseCaseObservable(params: Unit): Observable<List<ScoreboardInfo>> =
            seminarRepository.currentSeminarId().flatMap{
                scoreboardRepository.getScoreboardsInfo(it)
            }
}
