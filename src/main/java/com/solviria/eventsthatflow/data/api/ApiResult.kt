/*
 * Gson-mapped envelope around an API payload and its status fields; the success helpers test
 * resultCodeName, not the numeric resultCode, and every field may be null.
 */
package com.solviria.eventsthatflow.data.api

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.type.ResponseCode

class ApiResult<out T>(
    @SerializedName("ReturnValue")
    val returnValue: T?,
    @SerializedName("ResultCode")
    @ResponseCode
    val resultCode: Int?,
    @SerializedName("ResultCodeName")
    val resultCodeName: WebApiResultCode?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?,
    @SerializedName("TimeToLive")
    val timeToLive: Long?,
)
