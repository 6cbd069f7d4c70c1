/*
 * A StorIO SQLite mapping for one row of the reservation table. The annotation processor turns
 * each annotated constructor parameter into a column and builds instances through the constructor
 * marked as the creator.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "reservation")
data class ReservationEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "reservation_room_reservation_user_id", key = true)
        var roomReservationUserID: Long?,
        @StorIOSQLiteColumn(name = "reservation_event_id")
        var eventID: Long?,
        @StorIOSQLiteColumn(name = "reservation_owner_user_is")
        var ownerId: Long?,
        @StorIOSQLiteColumn(name = "reservation_attendees_count")
        var attendeesCount: Int?,
        @StorIOSQLiteColumn(name = "reservation_attendees_user_attendee_required")
        var userAttendeeRequired: Boolean?
) {
    /**
     * Declared outside the constructor and given no column annotation, so StorIO neither writes
     * nor reads it; it stays null until other code sets it.
     */
    var ownerUser: SeminarUserEntity? = null
}
