/*
 * Declares the Retrofit endpoints for podcast tracks: loading the tracks for an ID and logging
 * listening activity. Both logging methods post to the same Podcasts/SaveUserActionLog path with
 * differently shaped bodies.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.TrackModel
import com.solviria.eventsthatflow.data.api.request.PodcastTrackProgressApi
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi

import io.reactivex.Single

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PodcastsApiService {
    @GET("Podcasts/GetTracks")
    fun getTracks(
        @Query("id") id: Long
    ): Single<ApiResult<List<TrackModel>>>

    /**
     * This sends a list of progress entries as the body, so several tracks' progress can go in one
     * request to the shared logging path.
     */
    @POST("Podcasts/SaveUserActionLog")
    fun saveTrackProgress(
        @Body json: List<PodcastTrackProgressApi>
    ): Single<ApiResult<Unit>>

    /**
     * This uses the same path as saveTrackProgress, but with a single generic log object as the
     * body.
     */
    @POST("Podcasts/SaveUserActionLog")
    fun saveUserActionLog(
        @Body json: UserActionLogBuilderGenericParametersApi
    ): Single<ApiResult<Unit>>
}
