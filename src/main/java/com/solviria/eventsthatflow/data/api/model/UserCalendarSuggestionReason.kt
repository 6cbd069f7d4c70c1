/*
 * Gson maps one suggestion reason, pairing a user ID with a java.sql.Date start.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

import java.sql.Date

data class UserCalendarSuggestionReason(
	@SerializedName("UserID")
	val userID: Long,
	@SerializedName("StartDate")
	val startDate: Date
)
