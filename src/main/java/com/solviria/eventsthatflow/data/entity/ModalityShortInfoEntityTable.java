/*
 * Defines the modality short info table: its name, four table-prefixed columns and the statement
 * that creates it, with the ID as integer primary key.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ModalityShortInfoEntityTable {

    public static final String NAME = "modality_short_info";
    public static final String ID_COLUMN = NAME + "_id";
    public static final String NAME_COLUMN = NAME + "_name";
    public static final String OPEN_MODALITY_COLUMN = NAME + "_open_modality";
    /**
     * The stored column is modality_short_info_type_icon even though the constant speaks of an
     * icon path; the get and put resolvers reach it through this constant.
     */
    public static final String ACTIVITY_TYPE_ICON_PATH_COLUMN = NAME + "_type_icon";

    private ModalityShortInfoEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + OPEN_MODALITY_COLUMN + " TEXT,\n"
                + ACTIVITY_TYPE_ICON_PATH_COLUMN + " TEXT"
                + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
        // No update since creation
    }
}
