/*
 * Per-user teleconference join data. The external meeting ID and join URL may be absent, and two
 * flags report an error and a missing license separately.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class TeleconferencePersonalModelApi(
    @SerializedName("TeleconferenceID")
    val teleconferenceID: Long,
    @SerializedName("ExternalID")
    val externalID: String?,
    @SerializedName("ExternalJoinUrl")
    val externalJoinUrl: String?,
    @SerializedName("IsError")
    val isError: Boolean,
    @SerializedName("NoLicenseAvailable")
    val noLicenseAvailable: Boolean
)
