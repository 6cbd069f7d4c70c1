/*
 * Gson wrapper holding a list of seminar attendance records under the JSON key Items; the only
 * property has a default, so Kotlin generates a no-argument constructor.
 */
package com.solviria.eventsthatflow.data.api.model.customers

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.UserSeminarAttendanceModelApi

data class ApiResultListWrapOfUserSeminarAttendanceModelApi(
    @SerializedName("Items")
    val items: List<UserSeminarAttendanceModelApi>? = emptyList()
)
