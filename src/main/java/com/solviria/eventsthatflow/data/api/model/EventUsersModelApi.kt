/*
 * Gson-mapped pair: a display flag and an optional users list for an event.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers that omit arguments get false and an empty list.
 */
data class EventUsersModelApi(
    @SerializedName("DisplayUsers") val displayUsers: Boolean? = false,
    @SerializedName("Users") val users: List<UserApi>? = listOf()
)
