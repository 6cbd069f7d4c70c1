/*
 * Holds the SQL name of the room index reservation draft table and of its eleven columns, and
 * creates that table. Each column constant is the table name plus a suffix, so ID_COLUMN is
 * "room_index_reservation_draft_id". The resolvers use these constants for cursor lookups, where
 * clauses and ContentValues keys.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

/**
 * Table Class for RoomIndexReservationDraftModelEntity.
 */
public final class RoomIndexReservationDraftModelEntityTable {
  /**
   * Changing NAME renames every column constant below, but not the literal names written in
   * createTable.
   */
  public static final String NAME = "room_index_reservation_draft";

  public static final String ID_COLUMN = NAME + "_id";

  public static final String ROOM_ID_COLUMN = NAME + "_room_id";

  public static final String ROOM_RESERVATION_DRAFT_I_D_COLUMN = NAME + "_room_reservation_draft_id";

  public static final String OWNER_USER_ID_COLUMN = NAME + "_owner_user_id";

  public static final String FROM_DATE_TIME_COLUMN = NAME + "_from_date_time";

  public static final String TO_DATE_TIME_COLUMN = NAME + "_to_date_time";

  public static final String HOST_FIRST_NAME_COLUMN = NAME + "_host_first_name";

  public static final String HOST_LAST_NAME_COLUMN = NAME + "_host_last_name";

  public static final String HOST_NAME_COLUMN = NAME + "_host_name";

  public static final String HOST_IMAGE_COLUMN = NAME + "_host_image";

  public static final String CREATED_BY_USER_I_D_COLUMN = NAME + "_created_by_user_id";

  private RoomIndexReservationDraftModelEntityTable() { // No instances
  }

  /**
   * @param db a db to execute on.
   */
  public static void createTable(SQLiteDatabase db) {
    // The names here are written out in full, so they must stay equal to the constants above. Host
    // columns are TEXT and the rest are INTEGER. The INTEGER PRIMARY KEY ID lets SQLite assign a
    // rowid when NULL is inserted.
    db.execSQL("CREATE TABLE room_index_reservation_draft (room_index_reservation_draft_id INTEGER PRIMARY KEY,\n" +
    "room_index_reservation_draft_room_id INTEGER,\n" +
    "room_index_reservation_draft_room_reservation_draft_id INTEGER,\n" +
    "room_index_reservation_draft_owner_user_id INTEGER,\n" +
    "room_index_reservation_draft_from_date_time INTEGER,\n" +
    "room_index_reservation_draft_to_date_time INTEGER,\n" +
    "room_index_reservation_draft_host_first_name TEXT,\n" +
    "room_index_reservation_draft_host_last_name TEXT,\n" +
    "room_index_reservation_draft_host_name TEXT,\n" +
    "room_index_reservation_draft_host_image TEXT,\n" +
    "room_index_reservation_draft_created_by_user_id INTEGER);");
  }

  /**
   * @param db         a db to execute on.
   * @param oldVersion version from which you need to migrate.
   */
  public static void updateTable(SQLiteDatabase db, int oldVersion) {

  }
}
