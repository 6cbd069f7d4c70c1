/*
 * Defines the metadata dictionary item table, its two columns and its create statement.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class MetadataDictionaryItemModelEntityTable {

    public static final String NAME = "metadata_dictionary_item";
    /**
     * Each column name is the table name plus a suffix, e.g. metadata_dictionary_item_name.
     */
    public static final String METADATA_DICTIONARY_ITEM_I_D_COLUMN = NAME + "_metadata_dictionary_id";
    public static final String NAME_COLUMN = NAME + "_name";

    private MetadataDictionaryItemModelEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY makes the ID SQLite's rowid alias, so inserting a null ID gets a new
        // one assigned.
        db.execSQL("CREATE TABLE " + NAME + " ("
                + METADATA_DICTIONARY_ITEM_I_D_COLUMN + " INTEGER PRIMARY KEY,\n"
                + NAME_COLUMN + " TEXT"
                + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
        // No update since creation
    }
}
