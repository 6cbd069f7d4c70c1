/*
 * Defines the attendee_sign_in_queue table, with the names that the queue item resolvers use and
 * the statement that creates it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class AttendeeSignInSyncQueueItemEntityTable {

  private AttendeeSignInSyncQueueItemEntityTable() { }

  public static final String NAME = "attendee_sign_in_queue";

  public static final String ATTENDEE_USER_ID_COLUMN = "attendee_user_id";

  public static final String ROOM_RESERVATION_USER_ID_COLUMN = "appointment_room_reservation_user_id";

  public static final String STATUS_COLUMN = "status";

  public static void createTable(SQLiteDatabase database) {
    // The primary key spans the attendee and reservation user ids, so a repeated pair is rejected
    // on a plain insert while differing pairs coexist.
    database.execSQL(
        "CREATE TABLE " + NAME + " ("
            + ATTENDEE_USER_ID_COLUMN + " INTEGER,\n"
            + ROOM_RESERVATION_USER_ID_COLUMN + " INTEGER,\n"
            + STATUS_COLUMN + " TEXT,\n"
            + "PRIMARY KEY(" + ATTENDEE_USER_ID_COLUMN + ", " + ROOM_RESERVATION_USER_ID_COLUMN + ")"
            + ");");
  }

  public static void updateTable(SQLiteDatabase database, int oldVersion) {
  }
}
