/*
 * Lists room reservation note kinds with names and codes from 1 to 10.
 */
package com.solviria.eventsthatflow.domain.model.type

/**
 * The parameters are not declared as val, so the name and code are not kept as properties and
 * can't be read from a constant.
 */
enum class RoomReservationNoteTypes(itemName: String, itemValue: Int) {
    NOTE(itemName = "Note", itemValue = 1),
    DRAFT_INVITATION_SENT(itemName = "DraftInvitationSent", itemValue = 2),
    ATTENDEE_ACCEPTED(itemName = "AttendeeAccepted", itemValue = 3),
    ATTENDEE_DECLINED(itemName = "AttendeeDeclined", itemValue = 4),
    ATTENDEE_MAYBE(itemName = "AttendeeMaybe", itemValue = 5),
    ATTENDEE_ADDED(itemName = "AttendeeAdded", itemValue = 6),
    ATTENDEE_REMOVED(itemName = "AttendeeRemoved", itemValue = 7),
    CREATED(itemName = "Created", itemValue = 8),
    LOCATION_CHANGED(itemName = "LocationChanged", itemValue = 9),
    PARTICIPATION_STATUS_CHANGED("ParticipationStatusChanged", 10)
}
