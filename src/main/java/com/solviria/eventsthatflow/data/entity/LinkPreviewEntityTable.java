/*
 * Holds the link preview table's name and column names as static constants shared by the get, put
 * and delete resolvers, along with the SQL that creates the table. The private constructor means
 * the class is never instantiated.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class LinkPreviewEntityTable {

    private LinkPreviewEntityTable() {
    }

    public static final String NAME = "link_preview";

    /**
     * Primary key of the table; the resolvers match rows on this column alone.
     */
    public static final String URL_COLUMN = "link_preview_url";

    public static final String TITLE_COLUMN = "link_preview_title";

    public static final String IMAGE_COLUMN = "link_preview_image";

    public static final String DESCRIPTION_COLUMN = "link_preview_description";

    public static final String HOST_COLUMN = "link_preview_host";

    public static void createTable(SQLiteDatabase database) {
        // The statement has no IF NOT EXISTS, so it fails if the table already exists.
        database.execSQL(
                "CREATE TABLE " + NAME + " (" +
                        URL_COLUMN + " TEXT PRIMARY KEY,\n" +

                        TITLE_COLUMN + " TEXT,\n" +
                        IMAGE_COLUMN + " TEXT,\n" +
                        DESCRIPTION_COLUMN + " TEXT,\n" +
                        HOST_COLUMN + " TEXT" +
                ");");
    }

    //TODO: Use this when we have to update the database, depending on what the change is, may modify.
    public static void updateTable(SQLiteDatabase database, int oldVersion) {

    }
}
