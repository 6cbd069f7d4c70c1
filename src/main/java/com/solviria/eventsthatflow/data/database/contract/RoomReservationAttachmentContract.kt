/*
 * Declares the table of room reservation attachments, one row per INTEGER id, with a file name and
 * a URL both stored as TEXT.
 */
package com.solviria.eventsthatflow.data.database.contract

interface RoomReservationAttachmentContract {

    object Request {
        const val TABLE_NAME = "room_reservation_attachments"

        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (${Column.ID}  INTEGER  PRIMARY KEY," +
                "${Column.FILE_NAME}  TEXT," +
                "${Column.URL}  TEXT)"
    }

    object Column {
        const val ID = "room_reservation_attachment_id"
        const val FILE_NAME = "room_reservation_attachment_file_name"
        const val URL = "room_reservation_attachment_url"
    }
}
