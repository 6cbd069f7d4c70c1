/*
 * Defines the program items table: its name, five columns each prefixed with program_items, and
 * the statement that creates it.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class ProgramItemEntityTable {

    public static final String NAME = "program_items";
    public static final String PROGRAM_I_D_COLUMN = NAME + "_program_id";
    public static final String NAME_COLUMN = NAME + "_name";
    public static final String DESCRIPTION_COLUMN = NAME + "_description";
    public static final String ITEMS_COUNT_COLUMN = NAME + "_items_count";
    public static final String CATALOG_IMAGE_PATH_COLUMN = NAME + "_catalog_image_path";

    private ProgramItemEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes the program ID SQLite's rowid alias, so inserting a null ID
        // gets one assigned; the items count is an INTEGER column and the other three are TEXT.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + PROGRAM_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT,\n"
                + DESCRIPTION_COLUMN + " TEXT,\n"
                + ITEMS_COUNT_COLUMN + " INTEGER,\n"
                + CATALOG_IMAGE_PATH_COLUMN + " TEXT"
                + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
        // No update since creation
    }
}
