/*
 * Carries the "Conflict" returned by an attendee status update, null when none is present.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ApiResultOfUpdateRoomReservationAttendeeStatusModel {
    @SerializedName("Conflict")
    var conflict: UserCalendarAvailabilityModel? = null
}
