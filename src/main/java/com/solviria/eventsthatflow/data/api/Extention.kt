/*
 * ApiResult helpers where success means resultCodeName equals SUCCESS, so SUCCESS_PARTIAL or null
 * fails; failures throw ApiErrorException carrying the server message or a generic fallback.
 */
package com.solviria.eventsthatflow.data.api

val <T> ApiResult<T>.isSuccess: Boolean get() = resultCodeName == WebApiResultCode.SUCCESS

@Throws(ApiErrorException::class)
fun <T> ApiResult<T>.assertSuccess() {
    if (!isSuccess) {
        throw ApiErrorException(errorMessage ?: "Something went wrong.")
    }
}

@Throws(ApiErrorException::class)
fun <T: Any> ApiResult<T>.getRequiredData(): T {
    if (!isSuccess || returnValue == null) {
        throw ApiErrorException(errorMessage ?: "Something went wrong.")
    }
    return returnValue
}
