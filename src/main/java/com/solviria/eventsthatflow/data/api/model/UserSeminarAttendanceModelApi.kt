/*
 * Gson maps a user's attendance status together with short seminar info, and either may be null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class UserSeminarAttendanceModelApi(
    @SerializedName("AttendanceStatus")
    val attendanceStatus: String?,
    @SerializedName("Seminar")
    val seminar: SeminarShortInfoModelApi?
)
