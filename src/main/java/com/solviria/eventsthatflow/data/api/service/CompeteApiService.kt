/*
 * Reads the compete data of a seminar: its teams, its scoreboard configuration and, for each
 * scoreboard, standings grouped by team or by user. All calls return Observables of ApiResult
 * payloads and send the seminar id as SeminarID.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardInfoContainerApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardTeamsContainerApi
import com.solviria.eventsthatflow.data.api.model.compete.leaderboard.ScoreboardUsersContainerApi
import com.solviria.eventsthatflow.data.api.model.compete.teams.CompeteTeamWrapApi
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CompeteApiService {

    /**
     * Both flags default to false for Kotlin callers and are still sent as query parameters.
     */
    @GET("Seminar/GetCompeteTeams")
    fun getCompeteTeams(
        @Query("SeminarID") seminarId: Long,
        @Query("ExcludeUsers") excludeUsers: Boolean = false,
        @Query("IncludeWebAdminOnly") includeWebAdminOnly: Boolean = false
    ): Observable<ApiResult<List<CompeteTeamWrapApi>>>

    @GET("SeminarCompete/GetScoreboardConfig")
    fun getScoreboardsInfo(@Query("SeminarID") seminarId: Long): Observable<ApiResult<ScoreboardInfoContainerApi>>

    /**
     * Uses the same query shape as getScoreboardUsers but a different path and result type. A null
     * teamId, which is the default, omits TeamID.
     */
    @GET("SeminarCompete/GetScoreboardInfoByTeam")
    fun getScoreboardTeams(
        @Query("SeminarID") seminarId: Long,
        @Query("ScoreboardID") scoreboardId: Long,
        @Query("TeamID") teamId: Long? = null
    ): Observable<ApiResult<ScoreboardTeamsContainerApi>>

    @GET("SeminarCompete/GetScoreboardInfo")
    fun getScoreboardUsers(
        @Query("SeminarID") seminarId: Long,
        @Query("ScoreboardID") scoreboardId: Long,
        @Query("TeamID") teamId: Long? = null
    ): Observable<ApiResult<ScoreboardUsersContainerApi>>

}
