/*
 * Defines the SQLite table for room reservation notes, whose CREATE_TABLE statement is built from
 * the names in Column, so renaming a constant also renames the created column.
 */
package com.solviria.eventsthatflow.data.database.contract

object RoomReservationNoteModelContract{
    const val TABLE_NAME = "room_reservations_notes"

    /**
     * GENERATED_ID is the only key and SQLite fills it in on insert, so ID and ROOM_RESERVATION_ID
     * are not unique and the same note ID can be stored twice.
     */
    const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
            "${Column.GENERATED_ID}  INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "${Column.ID}  INTEGER, " +
            "${Column.ROOM_RESERVATION_ID}  INTEGER, " +
            "${Column.NOTE}  TEXT, " +
            "${Column.NOTE_TYPE}  TEXT, " +
            "${Column.LAST_MODIFIED_USER_ID}  INTEGER, " +
            "${Column.CREATED_BY_DATE_TIME}  INTEGER, " +
            "${Column.LAST_MODIFIED_BY_DATE_TIME}  INTEGER, " +
            "${Column.IS_CUSTOMER}  INTEGER)"

    object Column {
        const val GENERATED_ID = "generated_id"
        const val ID = "id"
        const val ROOM_RESERVATION_ID = "room_reservation_id"
        const val NOTE = "note"
        const val NOTE_TYPE = "note_type"
        const val LAST_MODIFIED_USER_ID = "last_modified_user_id"
        const val CREATED_BY_DATE_TIME = "created_by_date_time"
        const val LAST_MODIFIED_BY_DATE_TIME = "last_modified_by_date_time"
        const val IS_CUSTOMER = "is_customer"
    }
}
