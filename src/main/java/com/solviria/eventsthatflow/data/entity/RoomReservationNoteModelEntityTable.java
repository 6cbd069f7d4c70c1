/*
 * Declares room_reservations_notes: its name, its nine column names, and the statement that
 * creates it. Each note row has a local generated_id key next to a separate id column for the note
 * itself. The get, put and delete resolvers read and write through these constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class RoomReservationNoteModelEntityTable {

    private RoomReservationNoteModelEntityTable() {
    }

    /**
     * Table name for entity
     */
    public static final String NAME = "room_reservations_notes";
    /**
     * As INTEGER PRIMARY KEY, this column is SQLite's rowid alias and is filled in automatically
     * when it is inserted as NULL.
     */
    public static final String GENERATED_ID_COLUMN = "generated_id";
    /**
     * The plain id column has no key or uniqueness constraint, so it may be NULL or repeat across
     * rows.
     */
    public static final String ROOM_RESERVATION_NOTE_ID_COLUMN = "id";
    /**
     * The reservation-user id of the entity is stored under the column name room_reservation_id.
     */
    public static final String ROOM_RESERVATION_USER_ID_COLUMN = "room_reservation_id";
    public static final String NOTE_COLUMN = "note";
    public static final String NOTE_TYPE_COLUMN = "note_type";
    public static final String LAST_MODIFIED_USER_ID_COLUMN = "last_modified_user_id";
    public static final String CREATED_BY_DATE_TIME_COLUMN = "created_by_date_time";
    public static final String LAST_MODIFIED_BY_DATE_TIME_COLUMN = "last_modified_by_date_time";
    public static final String IS_CUSTOMER_COLUMN = "is_customer";

    /**
     * The table has no IF NOT EXISTS clause, so this must run only when the table is absent, or
     * execSQL throws.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" +
                GENERATED_ID_COLUMN + " INTEGER PRIMARY KEY," + "\n" +
                ROOM_RESERVATION_NOTE_ID_COLUMN + " INTEGER," + "\n" +
                ROOM_RESERVATION_USER_ID_COLUMN + " INTEGER," + "\n" +
                NOTE_COLUMN + " TEXT," + "\n" +
                NOTE_TYPE_COLUMN + " TEXT," + "\n" +
                LAST_MODIFIED_USER_ID_COLUMN + " INTEGER," + "\n" +
                CREATED_BY_DATE_TIME_COLUMN + " INTEGER," + "\n" +
                LAST_MODIFIED_BY_DATE_TIME_COLUMN + " INTEGER," + "\n" +
                IS_CUSTOMER_COLUMN + " INTEGER" +
                ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {

    }
}
