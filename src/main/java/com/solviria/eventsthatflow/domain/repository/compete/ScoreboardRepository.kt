/*
 * Declares scoreboard reads for a seminar: the list of scoreboard infos, then user and team views
 * of one scoreboard selected by its id.
 */
package com.solviria.eventsthatflow.domain.repository.compete

import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers

import io.reactivex.Observable

interface ScoreboardRepository {
    // SCOREBOARD
    fun getScoreboardsInfo(seminarId: Long): Observable<List<ScoreboardInfo>>
    /**
     * teamId is nullable, so callers may pass null instead of a team id.
     */
    fun getScoreboardUsers(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardUsers>
    fun getScoreboardTeams(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardTeams>
}
