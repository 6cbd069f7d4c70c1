/*
 * Declares the dictionary_with_items table: its name, its two table-prefixed column names and the
 * CREATE TABLE statement that its resolvers rely on.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class DictionaryWithItemsEntityTable {
    public static final String NAME = "dictionary_with_items";

    public static final String METADATA_DICTIONARY_I_D_COLUMN = NAME + "_metadata_dictionary_id";
    public static final String MANE_COLUMN = NAME + "_name";

    private DictionaryWithItemsEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // The metadata dictionary id is INTEGER PRIMARY KEY, so there is at most one row per id;
        // the statement has no IF NOT EXISTS and fails if the table already exists.
        String sql = "CREATE TABLE " + NAME + " (" +
                METADATA_DICTIONARY_I_D_COLUMN + " INTEGER PRIMARY KEY,\n" +
                MANE_COLUMN + " TEXT" +
                ");";
        db.execSQL(sql);
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
