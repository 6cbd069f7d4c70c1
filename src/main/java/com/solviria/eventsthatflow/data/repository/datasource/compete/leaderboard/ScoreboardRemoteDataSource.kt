/*
 * Fetches compete scoreboard data for a seminar from CompeteApiService and turns each response's
 * payload into domain models with ScoreboardApiMapper. Each method makes one API call and maps
 * what it emits, and nothing is cached or shared between calls.
 */
package com.solviria.eventsthatflow.data.repository.datasource.compete.leaderboard

import com.solviria.eventsthatflow.data.api.service.CompeteApiService
import com.solviria.eventsthatflow.data.api.mapper.compete.ScoreboardApiMapper
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardInfo
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardTeams
import com.solviria.eventsthatflow.domain.model.compete.scoreboard.ScoreboardUsers

import io.reactivex.Observable

class ScoreboardRemoteDataSource(private val apiService: CompeteApiService): ScoreboardDataSource {



    /**
     * Unwraps the response's returnValue and maps each entry of its scoreboards list on its own,
     * so a response with three scoreboards gives a list of three ScoreboardInfo.
     */
    override fun getScoreboardsInfo(seminarId: Long): Observable<List<ScoreboardInfo>> {
        return apiService.getScoreboardsInfo(seminarId)
                .map {
                    it.returnValue?.scoreboards?.map {
                        ScoreboardApiMapper.toDomain(it)
                    }
                }
    }

    /**
     * teamId is passed through unchanged, null included, and the single scoreboardInfo object of
     * the payload becomes one ScoreboardUsers.
     */
    override fun getScoreboardUsers(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardUsers> {
        return apiService.getScoreboardUsers(seminarId, scoreboardId, teamId)
                .map {
                    it.returnValue?.scoreboardInfo?.let {
                        ScoreboardApiMapper.toDomain(it)
                    }
                }
    }

    override fun getScoreboardTeams(seminarId: Long, scoreboardId: Long, teamId: Long?): Observable<ScoreboardTeams> {
        return apiService.getScoreboardTeams(seminarId, scoreboardId, teamId)
                .map {
                    it.returnValue?.scoreboardItem?.let {
                        ScoreboardApiMapper.toDomain(it)
                    }
                }
    }

}
