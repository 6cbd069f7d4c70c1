/*
 * Serves scoreboard info, users and teams by emitting local data first and then remote data, and
 * writes each remote result into the local source as it passes. Observable.concat subscribes to
 * the remote stream only after the local one completes. A local stream that never completes
 * therefore holds back the remote call, and a local error ends the chain before any remote fetch.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.compete.leaderboard.ScoreboardLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.compete.leaderboard.ScoreboardRemoteDataSource
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers
import com.solviria.eventsthatflow.domain.repository.compete.ScoreboardRepository
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Observable

class ScoreboardDataRepository constructor(private val remoteSource: ScoreboardRemoteDataSource,
                                           private val localSource: ScoreboardLocalDataSource) : ScoreboardRepository {
    override fun getScoreboardsInfo(seminarId: Long): Observable<List<ScoreboardInfo>> {
        // The save runs as a side effect before each remote item reaches subscribers, so a failing
        // save stops the remote item from being delivered.
        val remoteObservable = remoteSource.getScoreboardsInfo(seminarId)
                .doOnNext { scoreboards -> localSource.saveScoreboardInfo(scoreboards) }
        val local = localSource.getScoreboardsInfo(seminarId)
        return Observable.concat(local, remoteObservable)
    }

    /**
     * teamId may be null; it goes unchanged to both reads and to saveScoreboardUsers, while
     * saveScoreboardTeams gets only the teams.
     */
    override fun getScoreboardUsers(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardUsers> {
        val remote = remoteSource.getScoreboardUsers(seminarId, scoreboardId, teamId)
                .doOnNext { users -> localSource.saveScoreboardUsers(users, teamId) }
        // The debug log fires once for each item from either source, so one local and one remote
        // item give two log lines.
        return Observable.concat(localSource.getScoreboardUsers(seminarId, scoreboardId, teamId), remote)
                .doOnNext{ L.d("getScoreboardUsers occurs")}
    }

    override fun getScoreboardTeams(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardTeams> {
        val remote = remoteSource.getScoreboardTeams(seminarId, scoreboardId, teamId)
                .doOnNext { teams -> localSource.saveScoreboardTeams(teams) }
        return Observable.concat(localSource.getScoreboardTeams(seminarId, scoreboardId, teamId), remote)
                .doOnNext{ L.d("getScoreboardTeams occurs")}
    }

}
