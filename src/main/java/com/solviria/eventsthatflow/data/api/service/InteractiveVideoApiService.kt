/*
 * Loads an interactive video and posts viewing logs and track progress for it. Both writes share
 * one path and return ApiResult<Unit>.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.VideoTrackProgressApi
import com.solviria.eventsthatflow.data.api.model.InteractiveVideoModelApi
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InteractiveVideoApiService {

    /**
     * Both ids are nullable, and each null one is dropped from the query, so a caller may send
     * either id alone or both.
     */
    @GET("InteractiveVideo/GetInteractiveVideo")
    fun getInteractiveVideo(
        @Query("InteractiveVideoID") videoId: Long?,
        @Query("ActivityID") activityId: Long?
    ): Single<ApiResult<InteractiveVideoModelApi>>

    @POST("InteractiveVideo/SaveUserActionLog")
    fun saveUserActionLog(@Body json: UserActionLogBuilderGenericParametersApi): Single<ApiResult<Unit>>

    @POST("InteractiveVideo/SaveUserActionLog")
    fun saveVideoProgress(@Body json: List<VideoTrackProgressApi>): Single<ApiResult<Unit>>
}
