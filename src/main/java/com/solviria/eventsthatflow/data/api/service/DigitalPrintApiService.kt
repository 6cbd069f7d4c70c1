/*
 * Loads a digital print, optionally in the context of an activity, and posts user action logs and
 * reading progress for it.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.DigitalPrintModelApi
import com.solviria.eventsthatflow.data.api.request.DigitalPrintProgressApi
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DigitalPrintApiService {

    /**
     * A null activityId leaves the ActivityID parameter out of the query.
     */
    @GET("DigitalPrint/GetDigitalPrint")
    fun getDigitalPrint(
        @Query("DigitalPrintID") digitalPrintId: Long,
        @Query("ActivityID") activityId: Long?
    ): Single<ApiResult<DigitalPrintModelApi>>

    @POST("DigitalPrint/SaveUserActionLog")
    fun saveUserActionLog(@Body json: UserActionLogBuilderGenericParametersApi): Single<ApiResult<Unit>>

    /**
     * Posts to the same path as saveUserActionLog; only the body differs, being a list of progress
     * entries instead of one log object.
     */
    @POST("DigitalPrint/SaveUserActionLog")
    fun saveUserProgress(@Body json: List<DigitalPrintProgressApi>): Single<ApiResult<Unit>>

}
