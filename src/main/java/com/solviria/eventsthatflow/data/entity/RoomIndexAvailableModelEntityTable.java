package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table Class for RoomIndexAvailableModelEntity.
 */
public final class RoomIndexAvailableModelEntityTable {
  public static final String NAME = "room_index_availables";

  /**
   * These column names are not prefixed by NAME, which is plural, so they cannot be derived from
   * it.
   */
  public static final String ID_COLUMN = "room_index_available_id";

  public static final String ROOM_ID_COLUMN = "room_index_available_room_id";

  public static final String FROM_DATE_TIME_COLUMN = "room_index_available_from_date_time";

  public static final String TO_DATE_TIME_COLUMN = "room_index_available_to_date_time";

  private RoomIndexAvailableModelEntityTable() { // No instances
  }

  /**
   * @param db a db to execute on.
   */
  public static void createTable(SQLiteDatabase db) {
    // The column names in this SQL must stay equal to the constants above.
    db.execSQL("CREATE TABLE room_index_availables (room_index_available_id INTEGER PRIMARY KEY,\n" +
    "room_index_available_room_id INTEGER,\n" +
    "room_index_available_from_date_time INTEGER,\n" +
    "room_index_available_to_date_time INTEGER);");
  }

  /**
   * @param db         a db to execute on.
   * @param oldVersion version from which you need to migrate.
   */
  public static void updateTable(SQLiteDatabase db, int oldVersion) {

  }
}
