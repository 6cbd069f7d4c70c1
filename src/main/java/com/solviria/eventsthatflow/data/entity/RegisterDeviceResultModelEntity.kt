/*
 * Pairs a device registration result with its token data; both default to null.
 */
package com.solviria.eventsthatflow.data.entity

data class RegisterDeviceResultModelEntity(
    var registerDeviceResult: RegisterDeviceResultEntity? = null,
    var tokenData: TokenRetrieveEntity? = null
)
