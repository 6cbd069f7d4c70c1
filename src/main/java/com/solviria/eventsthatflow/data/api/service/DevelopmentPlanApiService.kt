/*
 * Fetches one development-plan job by its id, sent as the Id query parameter, wrapped in
 * ApiResult.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.JobApi
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface DevelopmentPlanApiService {

    @GET("DevelopmentPlan/GetJob")
    fun getJob(@Query("Id") jobId: Long): Single<ApiResult<JobApi>>
}
