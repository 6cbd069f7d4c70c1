/*
 * Defines the user_photos table name and its six column names, and creates the table. The
 * UserPhotoEntity resolvers take their table and column names from here, so a change in this class
 * changes both the schema and the mapping. The class cannot be instantiated.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.sqlite.SQLiteDatabase;

@SuppressWarnings("WeakerAccess")
public final class UserPhotoEntityTable {

    private UserPhotoEntityTable() {
    }

    public static final String NAME = "user_photos";

    public static final String USER_PHOTO_ID_COLUMN = "user_photo_user_photo_id";

    public static final String USER_PHOTO_IMAGE_PATH_COLUMN = "user_photo_user_photo_image_path";

    public static final String USER_PHOTO_I_PAD_IMAGE_PATH_COLUMN = "user_photo_user_photo_ipad_image_path";

    public static final String CREATED_DATE_COLUMN = "user_photo_created_date";

    public static final String TAG_COLUMN = "user_photo_tag";

    public static final String SEMINAR_VERSION_ID_COLUMN = "user_photo_seminar_version_id";

    public static void createTable(SQLiteDatabase database) {
        // Creates the table once, without IF NOT EXISTS, so a second call fails. The photo id is
        // INTEGER PRIMARY KEY, which aliases the rowid. The created date and seminar version id
        // are nullable INTEGER columns, and the paths and tag are nullable TEXT.
        database.execSQL("CREATE TABLE " + NAME + " (" +
            USER_PHOTO_ID_COLUMN + " INTEGER PRIMARY KEY,\n" +
            USER_PHOTO_IMAGE_PATH_COLUMN + " TEXT,\n" +
            USER_PHOTO_I_PAD_IMAGE_PATH_COLUMN + " TEXT,\n" +
            CREATED_DATE_COLUMN + " INTEGER,\n" +
            TAG_COLUMN + " TEXT,\n" +
            SEMINAR_VERSION_ID_COLUMN + " INTEGER" +
            ");");
    }

    public static void updateTable(SQLiteDatabase db, int oldVersion) {
    }

}
