/*
 * Gson request body with UserID and SeminarID keys; either may be null.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class DeleteCustomerAttendanceArgs(
    @SerializedName("UserID") val userID: Long?,
    @SerializedName("SeminarID") val seminarID: Long?
)
