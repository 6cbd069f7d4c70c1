/*
 * Carries one event instance as an immutable data class: its start and end times, optional room
 * and location identifiers and custom room name, and the teams, users and track IDs attached to
 * it.
 */
package com.solviria.eventsthatflow.domain.model.event

import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.TeamShortModel
import com.solviria.eventsthatflow.domain.model.User
import org.joda.time.DateTime

data class EventInstanceAdminModel(
    val eventInstanceID: Long,
    val name: String,
    val description: String?,
    val startDateTime: DateTime,
    val endDateTime: DateTime,
    val subTitle: String?,
    val roomID: Long?,
    val seminarLocationID: Long?,
    val isForAll: Boolean,
    val hardConflict: Boolean?,
    val teams: List<TeamShortModel>,
    val users: List<User>,
    val seminarTrackIds: List<Long>,
    val locationData: Location?,
    val customRoomName: String?
)
