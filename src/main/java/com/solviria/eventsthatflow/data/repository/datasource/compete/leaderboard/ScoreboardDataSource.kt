/*
 * A common contract for reading leaderboards, whatever backs them. Every method takes the event id
 * first.
 */
package com.solviria.eventsthatflow.data.repository.datasource.compete.leaderboard

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers

import io.reactivex.Observable

/**
 * The leaderboards of an event and their user and team ratings, from the server or as stored.
 */
interface ScoreboardDataSource {
    fun getScoreboardsInfo(seminarId: Long): Observable<List<ScoreboardInfo>>
    /**
     * teamId may be null; what null selects is left to each implementation.
     */
    fun getScoreboardUsers(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardUsers>
    fun getScoreboardTeams(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardTeams>
}
