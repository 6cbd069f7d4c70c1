/*
 * Gson request body that sets one customer's attendance status for a seminar.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class SetCustomerAttendanceArgs(
    @SerializedName("UserID")
    val userID: Long?,
    @SerializedName("CustomerID")
    val customerID: Long?,
    @SerializedName("SeminarID")
    val seminarID: Long?,
    @SerializedName("AttendanceStatus")
    val attendanceStatus: String?
){
    /**
     * attendanceStatus is a plain nullable String, and these constants are the three status values
     * defined for it.
     */
    companion object {
        const val ATTENDING = "Attending"
        const val NOT_ATTENDING = "NotAttending"
        const val MAYBE = "Maybe"
    }
}
