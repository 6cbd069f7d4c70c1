/*
 * Names the feed_text_data table and its four columns, and creates the table with a composite
 * primary key. updateTable changes nothing for any old version.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class FeedTextDataEntityTable {

    private FeedTextDataEntityTable() {
    }

    public static final String NAME = "feed_text_data";

    public static final String FEED_THREAD_ID_COLUMN = "feed_thread_id";
    public static final String KEY_COLUMN = "key";
    public static final String VALUE_COLUMN = "value";
    public static final String IS_COMPANY_FEED_COLUMN = "is_company_feed";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " ("

                + FEED_THREAD_ID_COLUMN + " INTEGER,\n"
                + KEY_COLUMN + " TEXT,\n"
                + VALUE_COLUMN + " TEXT,\n"
                + IS_COMPANY_FEED_COLUMN + " INTEGER,\n"
                + "PRIMARY KEY(" + FEED_THREAD_ID_COLUMN + ", " + KEY_COLUMN + ", " + IS_COMPANY_FEED_COLUMN + ")"
                + ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }
}
