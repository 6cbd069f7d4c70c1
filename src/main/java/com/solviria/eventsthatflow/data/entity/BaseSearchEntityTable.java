/*
 * Holds the name and columns of the base_search table and the SQL that creates it; each column
 * name is the table name plus a suffix, so ID_COLUMN is base_search_id and ITEM_COLUMN is
 * base_search_item.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class BaseSearchEntityTable {

    private BaseSearchEntityTable() {
    }

    public static final String NAME = "base_search";
    public static final String ID_COLUMN = NAME + "_id";
    public static final String USER_ID_COLUMN = NAME + "_user_id";
    public static final String SOURCE_COLUMN = NAME + "_source";
    public static final String ITEM_COLUMN = NAME + "_item";

    /**
     * Runs a plain CREATE TABLE, so call it only while the table is absent; a second call fails
     * because the table already exists.
     */
    public static void createTable(SQLiteDatabase sqLiteDatabase) {
         sqLiteDatabase.execSQL("CREATE TABLE " + NAME + " (" +
                 ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
                 USER_ID_COLUMN + " INTEGER,\n" +
                 SOURCE_COLUMN + " TEXT,\n" +
                 ITEM_COLUMN + " TEXT" +
                 ");");
    }

    public static void updateTable(SQLiteDatabase sqLiteDatabase, int oldVersion) {
    }
}
