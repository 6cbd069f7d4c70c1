/*
 * Pairs the registration result with optional token data, which stays reassignable because it is a
 * var.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RegisterDeviceResultModelApi (
    @SerializedName("RegisterDeviceResult")
    val registerDeviceResult: RegisterDeviceResultApi,
    @SerializedName("TokenData")
    var tokenData: TokenRetrieveModelApi?
)
