/*
 * Posts one user action log object for an e-book as JSON and gets back an ApiResult<Unit> with no
 * payload.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.request.UserActionLogBuilderGenericParametersApi
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface EBookApiService {

    @POST("EBook/SaveUserActionLog")
    fun saveUserActionLog(@Body json: UserActionLogBuilderGenericParametersApi): Single<ApiResult<Unit>>
}
