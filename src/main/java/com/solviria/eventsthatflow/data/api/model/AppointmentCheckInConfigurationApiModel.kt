/*
 * Holds five nullable on/off flags for appointment check-in steps, each read from its PascalCase
 * JSON key; a null flag means the key was absent or null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class AppointmentCheckInConfigurationApiModel(
    @SerializedName("Standard")
    val standard: Boolean?,
    @SerializedName("BadgeScan")
    val badgeScan: Boolean?,
    @SerializedName("LegalDisclaimer")
    val legalDisclaimer: Boolean?,
    @SerializedName("SignatureCapture")
    val signatureCapture: Boolean?,
    @SerializedName("OptInOut")
    val optInOut: Boolean?
)
