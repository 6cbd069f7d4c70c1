/*
 * Defines the attendee_draft_users table: its name, its three column names used by the resolvers,
 * and its CREATE TABLE statement.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class AttendeeDraftUserModelEntityTable {

  private AttendeeDraftUserModelEntityTable() { }

  public static final String NAME = "attendee_draft_users";

  public static final String USER_I_D_COLUMN = "attendee_draft_users_user_id";

  public static final String IS_CUSTOMER_COLUMN = "attendee_draft_users_is_customer";

  public static final String REQUIRED_COLUMN = "attendee_draft_users_required";

  /**
   * The user id is the INTEGER PRIMARY KEY, so each user id has at most one draft row, and the two
   * flags are integer columns holding 1, 0 or NULL.
   */
  public static void createTable(SQLiteDatabase database) {
    database.execSQL(
        "CREATE TABLE " + NAME + " ("
            + USER_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
            + IS_CUSTOMER_COLUMN + " INTEGER,\n"
            + REQUIRED_COLUMN + " INTEGER"
            + ");");
  }

  public static void updateTable(SQLiteDatabase database, int oldVersion) {

  }
}
