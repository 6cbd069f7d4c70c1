package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table Class for ReservationEntity.
 */
public final class ReservationEntityTable {
  public static final String NAME = "reservation";

  public static final String ROOM_RESERVATION_USER_I_D_COLUMN = NAME + "_room_reservation_user_id";

  public static final String EVENT_I_D_COLUMN = NAME + "_event_id";

  /**
   * The stored name ends in "_owner_user_is", and the CREATE TABLE text uses the same spelling, so
   * neither can be renamed alone.
   */
  public static final String OWNER_ID_COLUMN = NAME + "_owner_user_is";

  public static final String ATTENDEES_COUNT_COLUMN = NAME + "_attendees_count";

  public static final String USER_ATTENDEE_REQUIRED_COLUMN = NAME + "_attendees_user_attendee_required";

  private ReservationEntityTable() { // No instances
  }

  /**
   * @param db a db to execute on.
   */
  public static void createTable(SQLiteDatabase db) {
    // Column names are written out here instead of built from the constants, so renaming a
    // constant also needs this SQL changed.
    db.execSQL("CREATE TABLE reservation (reservation_room_reservation_user_id INTEGER PRIMARY KEY,\n" +
    "reservation_event_id INTEGER,\n" +
    "reservation_owner_user_is INTEGER,\n" +
    "reservation_attendees_count INTEGER,\n" +
    "reservation_attendees_user_attendee_required INTEGER);");
  }

  /**
   * @param db         a db to execute on.
   * @param oldVersion version from which you need to migrate.
   */
  public static void updateTable(SQLiteDatabase db, int oldVersion) {

  }
}
