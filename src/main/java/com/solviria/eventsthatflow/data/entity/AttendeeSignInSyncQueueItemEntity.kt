/*
 * Represents one queued sign-in of an attendee for a room reservation, stored in
 * attendee_sign_in_queue through StorIO annotations. A row is identified by the pair of attendee
 * user id and reservation user id, and its status is kept as free text.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = AttendeeSignInSyncQueueItemEntity.TABLE)
data class AttendeeSignInSyncQueueItemEntity @StorIOSQLiteCreator constructor(
        @get:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_ID, key = true) @param:StorIOSQLiteColumn(name = COLUMN_ATTENDEE_USER_ID, key = true) var attendeeUserId: Long?,
        @get:StorIOSQLiteColumn(name = COLUMN_ROOM_RESERVATION_USER_ID, key = true) @param:StorIOSQLiteColumn(name = COLUMN_ROOM_RESERVATION_USER_ID, key = true) var roomReservationUserId: Long?,
        @get:StorIOSQLiteColumn(name = COLUMN_STATUS) @param:StorIOSQLiteColumn(name = COLUMN_STATUS) var status: String?
) {

    companion object {
        const val TABLE = "attendee_sign_in_queue"
        const val COLUMN_ATTENDEE_USER_ID = "attendee_user_id"
        /**
         * The stored name differs from the property name roomReservationUserId.
         */
        const val COLUMN_ROOM_RESERVATION_USER_ID = "appointment_room_reservation_user_id"
        const val COLUMN_STATUS = "status"
    }

}
