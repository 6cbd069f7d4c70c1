/*
 * Holds the facilitator_items table name, its column names and the SQL that creates the table; the
 * resolvers build their queries from these constants, so renaming one here renames it wherever
 * they are used.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class FacilitatorItemEntityTable {

    private FacilitatorItemEntityTable() {
    }

    public static final String NAME = "facilitator_items";

    // fields
    public static final String ID_COLUMN = "facilitator_item_facilitator_id";
    public static final String FIRST_NAME_COLUMN = "facilitator_item_firstName";
    public static final String LAST_NAME_COLUMN = "facilitator_item_lastName";
    public static final String TITLE_COLUMN = "facilitator_item_title";
    public static final String ICON_PATH_COLUMN = "facilitator_item_iconPath";

    /**
     * Run only on a database without this table: the statement has no IF NOT EXISTS, so SQLite
     * fails if it already exists.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + NAME + " ("
                        + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                        + FIRST_NAME_COLUMN + " TEXT,\n"
                        + LAST_NAME_COLUMN + " TEXT,\n"
                        + TITLE_COLUMN + " TEXT,\n"
                        + ICON_PATH_COLUMN + " TEXT" +
                        ");"
        );
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
        //nothing
    }
}
