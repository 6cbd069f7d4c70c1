/*
 * Defines the pending connection table: its name, nine table-prefixed columns and the create
 * statement, with a composite primary key over user ID and email.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class PendingConnectionEntityTable {

    public static final String NAME = "pending_connection";
    public static final String USER_I_D_COLUMN = NAME + "_user_id";
    public static final String FIRST_NAME_COLUMN = NAME + "_first_name";
    public static final String LAST_NAME_COLUMN = NAME + "_last_name";
    public static final String FULL_NAME_COLUMN = NAME + "_full_name";
    public static final String EMAIL_COLUMN = NAME + "_email";
    public static final String ICON_PATH_COLUMN = NAME + "_icon_path";
    public static final String POSITION_COLUMN = NAME + "_position";
    public static final String COMPANY_COLUMN = NAME + "_company";
    public static final String CREATED_BY_DATE_COLUMN = NAME + "_created_date";

    private PendingConnectionEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // Neither key column carries PRIMARY KEY inline, so the user ID is not a rowid alias and
        // no ID is assigned on insert; the PRIMARY KEY clause at the end makes each user ID and
        // email pair unique, letting one user ID have several emails.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + USER_I_D_COLUMN + " INTEGER,\n"
                + FIRST_NAME_COLUMN + " TEXT,\n"
                + LAST_NAME_COLUMN + " TEXT,\n"
                + FULL_NAME_COLUMN + " TEXT,\n"
                + EMAIL_COLUMN + " TEXT,\n"
                + ICON_PATH_COLUMN + " TEXT,\n"
                + POSITION_COLUMN + " TEXT,\n"
                + COMPANY_COLUMN + " TEXT,\n"
                + CREATED_BY_DATE_COLUMN + " INTEGER,\n"
                + "PRIMARY KEY(" + PendingConnectionEntityTable.USER_I_D_COLUMN + ", " + PendingConnectionEntityTable.EMAIL_COLUMN + ")"
                + ");");
    }

    /**
     * Leaves the schema unchanged for any oldVersion.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
        // No update since creation
    }
}
