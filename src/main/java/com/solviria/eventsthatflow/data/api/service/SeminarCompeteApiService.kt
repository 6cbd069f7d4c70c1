/*
 * Registers a scoreboard scan with the backend as a form-encoded POST and returns the server's
 * wrapped result as a single-value Rx stream.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.RegisterScoreboardScanResultMode

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SeminarCompeteApiService {

    /**
     * A null beaconId drops the BeaconID field from the form body.
     */
    @FormUrlEncoded
    @POST("SeminarCompete/RegisterScoreboardScan")
    fun registerScoreboardScan(
        @Field("ScanCode") scanCode: String,
        @Field("BeaconID") beaconId: String?
    ): Single<ApiResult<RegisterScoreboardScanResultMode>>
}
