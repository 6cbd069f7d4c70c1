/*
 * Posts a batch of user action log entries as one JSON list to an address given per call through
 * @Url, which Retrofit resolves against the base URL when the value is relative.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AppAnalyticsApiService {

    @POST
    fun saveUserActionLog(
        @Body json: List<UserActionLogBuilderGenericParametersApi>,
        @Url loggerUrlPart: String
    ): Single<ApiResult<Unit>>
}
