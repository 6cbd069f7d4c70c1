/*
 * Pairs an attendance status with its count, both nullable when read by Gson.
 */
package com.solviria.eventsthatflow.data.api.model.customers

import com.google.gson.annotations.SerializedName

data class UserSeminarAttendanceCounterModelApi(
  @SerializedName("AttendanceStatus") val attendanceStatus: String?,
  @SerializedName("Count") val count: Int?
)
