/*
 * Names the seminar_user_photo table and its eight columns for the photo resolvers, and creates
 * the table. photo_id is the table's only key.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

public final class SeminarUserPhotoEntityTable {

    private SeminarUserPhotoEntityTable() {
    }

    public static final String NAME = "seminar_user_photo";

    public static final String SEMINAR_I_D_COLUMN = "photo_seminar_id";

    /**
     * Declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias. Each photo id is
     * therefore unique in the table.
     */
    public static final String USER_PHOTO_I_D_COLUMN = "photo_id";

    public static final String USER_I_D_COLUMN = "user_id";

    public static final String IS_HIDDEN_COLUMN = "is_hidden";

    public static final String CREATED_DATE_COLUMN = "created_date";

    public static final String IMAGE_PATH_COLUMN = "image_path";

    /**
     * The column is stored as table_image_path, though the constant is named
     * TABLET_IMAGE_PATH_COLUMN.
     */
    public static final String TABLET_IMAGE_PATH_COLUMN = "table_image_path";

    public static final String TAG_COLUMN = "photo_tag";

    /**
     * Uses plain CREATE TABLE, so it fails if seminar_user_photo already exists.
     */
    public static void createTable(final SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + NAME + " (" +
                SEMINAR_I_D_COLUMN + " INTEGER,\n" +
                USER_PHOTO_I_D_COLUMN + " INTEGER PRIMARY KEY,\n" +
                USER_I_D_COLUMN + " INTEGER,\n" +
                IS_HIDDEN_COLUMN + " INTEGER,\n" +
                CREATED_DATE_COLUMN + " INTEGER,\n" +
                IMAGE_PATH_COLUMN + " TEXT,\n" +
                TABLET_IMAGE_PATH_COLUMN + " TEXT,\n" +
                TAG_COLUMN + " TEXT);");
    }

    public static void updateTable(final SQLiteDatabase db, final int versionCode) {

    }
}
