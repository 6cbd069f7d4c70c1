/*
 * Defines the seminar_user_custom_field table, whose rows pair an integer id with a text column
 * named json, and the SQL that creates it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class CustomFieldEntityTable {

    private CustomFieldEntityTable() {
        // No instances
    }

    public static final String NAME = "seminar_user_custom_field";

    public static final String ID_COLUMN = "id";

    public static final String JSON_COLUMN = "json";

    public static void createTable(SQLiteDatabase db) {
        // The statement has no IF NOT EXISTS, so it fails if the table already exists.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + JSON_COLUMN + " TEXT"
                + ");"
        );
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
