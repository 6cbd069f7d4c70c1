/*
 * Gson model for attendee check-in settings, pairing the legal disclaimer model with the
 * appointment check-in configuration.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class AttendeeCheckInConfigModelApi(
        @SerializedName("LegalDisclaimer") val legalDisclaimer: LegalDisclaimerModelApi,
        @SerializedName("AppointmentCheckInConfig") val appointmentCheckInConfig: AppointmentCheckInConfigurationApiModel
)
