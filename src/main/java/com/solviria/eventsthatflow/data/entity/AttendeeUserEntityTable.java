/*
 * Describes the attendee_users table: the table name, the fifteen column names that the attendee
 * user resolvers use to read and write rows, and the CREATE TABLE statement that builds it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class AttendeeUserEntityTable {

  private AttendeeUserEntityTable() { }

  public static final String NAME = "attendee_users";

  public static final String STATUS_COLUMN = "attendee_user_status";

  public static final String STATUS_ID_COLUMN = "attendee_user_status_id";

  public static final String PARTICIPATION_STATUS_COLUMN = "attendee_user_participation_status";

  public static final String SIGNATURE_PATH_COLUMN = "attendee_user_signature_path";

  public static final String IS_CUSTOMER_COLUMN = "attendee_user_is_customer";

  public static final String USER_ID_COLUMN = "attendee_user_user_id";

  public static final String FIRST_NAME_COLUMN = "attendee_user_first_name";

  public static final String LAST_NAME_COLUMN = "attendee_user_last_name";

  public static final String EMAIL_COLUMN = "attendee_user_email";

  public static final String ICON_PATH_COLUMN = "attendee_user_icon_path";

  public static final String POSITION_COLUMN = "attendee_user_position";

  public static final String COMPANY_COLUMN = "attendee_user_company";

  public static final String FULL_NAME_COLUMN = "attendee_user_full_name";

  public static final String RESERVATION_USER_ID_COLUMN = "attendee_user_reservation_user_id";

  public static final String REQUIRED_COLUMN = "attendee_user_required";

  /**
   * Column types follow the entity: text fields as TEXT, ids and flags as INTEGER, with flags
   * holding 1 or 0. The primary key is the pair of user id and reservation user id, so one user
   * may appear once per reservation; since it is not a single INTEGER PRIMARY KEY it is not a
   * rowid alias and no key value is generated on insert.
   */
  public static void createTable(SQLiteDatabase database) {
    database.execSQL(
        "CREATE TABLE " + NAME + " ("
            + STATUS_COLUMN + " TEXT,\n"
            + STATUS_ID_COLUMN + " INTEGER,\n"
            + PARTICIPATION_STATUS_COLUMN + " TEXT,\n"
            + SIGNATURE_PATH_COLUMN + " TEXT,\n"
            + IS_CUSTOMER_COLUMN + " INTEGER,\n"
            + USER_ID_COLUMN + " INTEGER,\n"
            + FIRST_NAME_COLUMN + " TEXT,\n"
            + LAST_NAME_COLUMN + " TEXT,\n"
            + EMAIL_COLUMN + " TEXT,\n"
            + ICON_PATH_COLUMN + " TEXT,\n"
            + POSITION_COLUMN + " TEXT,\n"
            + COMPANY_COLUMN + " TEXT,\n"
            + FULL_NAME_COLUMN + " TEXT,\n"
            + RESERVATION_USER_ID_COLUMN + " INTEGER,\n"
            + REQUIRED_COLUMN + " INTEGER,\n"
            + "PRIMARY KEY(" + USER_ID_COLUMN + ", " + RESERVATION_USER_ID_COLUMN + ")"
            + ");");
  }

  /**
   * Makes no change for any old version, so on upgrade the table keeps the shape from createTable.
   */
  public static void updateTable(SQLiteDatabase database, int oldVersion) {

  }
}
