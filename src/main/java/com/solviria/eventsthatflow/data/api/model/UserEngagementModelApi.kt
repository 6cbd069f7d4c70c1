/*
 * Gson maps one user's engagement in an appointment or seminar, with its statuses, names, host,
 * location, time zone and start and end dates given both as local and as UTC values.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Only userID is non-nullable, so callers must null-check every other field. The local and UTC
 * date pairs are parsed independently, and the two are never cross-checked here.
 */
data class UserEngagementModelApi(
	@SerializedName("UserID")
	val userID: Long,
	@SerializedName("Status")
	val status: String?,
	@SerializedName("ParticipationStatus")
	val participationStatus: String?,
	@SerializedName("ReservationStatus")
	val reservationStatus: String?,
	@SerializedName("RoomReservationUserID")
	val roomReservationUserID: Long?,
	@SerializedName("AppointmentName")
	val appointmentName: String?,
	@SerializedName("HostFullName")
	val hostFullName: String?,
	@SerializedName("StartDate")
	val startDate: Date?,
	@SerializedName("EndDate")
	val endDate: Date?,
	@SerializedName("SeminarName")
	val seminarName: String?,
	@SerializedName("TimeZoneID")
	val timeZoneID: String?,
	@SerializedName("TimeZoneAbbr")
	val timeZoneAbbr: String?,
	@SerializedName("Location")
	val location: String?,
	@SerializedName("HostUserID")
	val hostUserID: Long?,
	@SerializedName("StartDateUTC")
	val startDateUTC: Date?,
	@SerializedName("EndDateUTC")
	val endDateUTC: Date?
)
