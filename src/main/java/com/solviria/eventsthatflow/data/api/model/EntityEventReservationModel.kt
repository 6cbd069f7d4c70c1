/*
 * Gson maps a reservation record onto this class, linking a room reservation user and an event to
 * its owner, attendee count and whether attendees are required.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.response.SeminarUserJson

/**
 * Gson fills these mutable fields by reflection, so their non-null types are not checked when a
 * key is missing.
 */
data class EntityEventReservationModel(
    @SerializedName("RoomReservationUserID")
    var roomReservationUserID: Long,
    @SerializedName("EventID")
    var eventID: Long,
    @SerializedName("OwnerUser")
    var ownerUser: SeminarUserJson,
    @SerializedName("AttendeesCount")
    var attendeesCount: Int,
    @SerializedName("UserAttendeeRequired")
    var userAttendeeRequired: Boolean
)
