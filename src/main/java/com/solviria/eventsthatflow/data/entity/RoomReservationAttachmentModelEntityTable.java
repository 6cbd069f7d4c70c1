/*
 * Names the attachments table and its three columns, and creates the table with an INTEGER PRIMARY
 * KEY id and two TEXT columns. The attachment resolvers use only these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomReservationAttachmentModelEntityTable {

    private RoomReservationAttachmentModelEntityTable() {}

    public static final String NAME = "room_reservation_attachments";

    public static final String ID_COLUMN = "room_reservation_attachment_id";
    public static final String FILE_NAME_COLUMN = "room_reservation_attachment_file_name";
    public static final String URL_COLUMN = "room_reservation_attachment_url";

    public static void createTable(final SQLiteDatabase db) {
        // Because the id is INTEGER PRIMARY KEY, an insert with a null id is given a rowid by
        // SQLite.
        db.execSQL("CREATE TABLE " + NAME + " (" + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + FILE_NAME_COLUMN + " TEXT,\n"
                + URL_COLUMN + " TEXT);");
    }

    public static void updateTable(final SQLiteDatabase db, final int previousVersion) {
    }
}
