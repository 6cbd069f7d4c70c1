/*
 * Specifies the SQLite user_photos table of photo records, with two image paths, a creation date,
 * a tag and a seminar version id, along with the column names its CREATE TABLE statement uses.
 */
package com.solviria.eventsthatflow.data.database.contract;

public interface UserPhotoContract {
    /**
     * The photo id is INTEGER PRIMARY KEY, so it aliases the rowid and an insert with a null id
     * gets the next integer. CREATED_DATE is INTEGER, so ordering by it is numeric.
     * SEMINAR_VERSION_ID has no foreign-key clause, so nothing in the schema checks it against the
     * seminar table.
     */
    interface Request
    {
        // Table name
        String TABLE_NAME = "user_photos";

        // Create Table command
        String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME +
                        " (" +
                        Column.ID + " INTEGER PRIMARY KEY"+
                        ", " +
                        Column.IMAGE_PATH + " TEXT"+
                        ", " +
                        Column.IPAD_IMAGE_PATH + " TEXT" +
                        ", " +
                        Column.CREATED_DATE + " INTEGER" +
                        ", " +
                        Column.TAG + " TEXT" +
                        ", " +
                        Column.SEMINAR_VERSION_ID + " INTEGER" +
                        ")";
    }
    interface Column{
        String ID = "user_photo_user_photo_id";
        String IMAGE_PATH = "user_photo_user_photo_image_path";
        String IPAD_IMAGE_PATH = "user_photo_user_photo_ipad_image_path";
        String CREATED_DATE = "user_photo_created_date";
        String TAG = "user_photo_tag";
        String SEMINAR_VERSION_ID = "user_photo_seminar_version_id";
    }
}
