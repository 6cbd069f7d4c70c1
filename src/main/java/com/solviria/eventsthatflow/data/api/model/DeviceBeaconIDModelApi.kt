/*
 * Holds a beacon identifier and its major and minor numbers as read from JSON.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Gson's built-in UUID adapter parses BeaconGuid from its string form, and absent keys stay null.
 */
data class DeviceBeaconIDModelApi(
    @SerializedName("BeaconGuid")
    val beaconGuid: UUID?,
    @SerializedName("MajorVersion")
    val majorVersion: Long?,
    @SerializedName("MinorVersion")
    val minorVersion: Long?
)
