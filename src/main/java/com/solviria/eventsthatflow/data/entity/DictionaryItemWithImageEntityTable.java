/*
 * Defines the dictionary_item_with_image table name, its four column names prefixed with the table
 * name, and the CREATE TABLE statement that its resolvers rely on.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class DictionaryItemWithImageEntityTable {
    public static final String NAME = "dictionary_item_with_image";

    public static final String ID_COLUMN = NAME + "_id";
    public static final String NAME_COLUMN = NAME + "_name";
    public static final String MATADATA_ICON_PATH_COLUMN = NAME + "_matadata_icon_path";
    public static final String METADATA_DICTIONARY_ID_COLUMN = NAME + "_metadata_dictionary_id";

    private DictionaryItemWithImageEntityTable() {
    }

    public static void createTable(SQLiteDatabase db) {
        // The id is INTEGER PRIMARY KEY, so SQLite assigns one when a row is inserted with a NULL
        // id; the metadata dictionary id is a plain nullable INTEGER.
        String sql = "CREATE TABLE " + NAME + " (" +
                ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                NAME_COLUMN + " TEXT,\n" +
                MATADATA_ICON_PATH_COLUMN + " TEXT,\n" +
                METADATA_DICTIONARY_ID_COLUMN + " INTEGER" +
                ");";
        db.execSQL(sql);
    }

    /**
     * Makes no change for any oldVersion, so an existing table keeps the schema it was created
     * with.
     */
    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
