/*
 * Fetches the teams of one seminar, sending its id as the SeminarID query parameter, and returns a
 * Single of the wrapped team list.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.request.ApiResultListWrapOfTeamShortModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CompanyApiService {

    @GET("Company/GetTeams")
    fun getTeams(@Query("SeminarID") seminarId: Long): Single<ApiResult<ApiResultListWrapOfTeamShortModel>>
}
