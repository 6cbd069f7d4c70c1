/*
 * Names the tag cloud table and its columns and creates it with CREATE TABLE, which fails if the
 * table already exists. The resolvers take their SQL names from here; updateTable leaves the table
 * unchanged for any old version.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class TagCloudEntityTable {

    public static final String NAME = "tag_cloud";

    public static final String ID_COLUMN = "tag_cloud_id";

    public static final String TEXT_COLUMN = "tag_cloud_text";

    public static final String WEIGHT_COLUMN = "tag_cloud_weight";

    private TagCloudEntityTable() {
        // No instance.
    }

    public static void createTable(SQLiteDatabase sqLiteDatabase) {
        // The id is an INTEGER PRIMARY KEY, an alias of SQLite's rowid.
        sqLiteDatabase.execSQL("CREATE TABLE " + NAME + " ("
                + ID_COLUMN + " INTEGER PRIMARY KEY,\n"
                + TEXT_COLUMN + " TEXT,\n"
                + WEIGHT_COLUMN + " INTEGER"
                + ");");
    }

    public static void updateTable(SQLiteDatabase sqLiteDatabase, int oldVersion) {
    }
}
