/*
 * Pairs each attendee status with a name string and an Int from 0 to 4.
 */
package com.solviria.eventsthatflow.domain.types

enum class RoomReservationAttendeeStatuses(val itemName: String, val itemValue: Int) {
    PENDING("Pending", 0),
    DECLINED("Declined", 1),
    MAYBE("Maybe", 2),
    ACCEPTED("Accepted", 3),
    ATTENDED("Attended", 4)
}
