/*
 * Describes the seminar_user_photo table. TABLE_NAME sits on the object itself,
 * Request.CREATE_TABLE builds the statement from it, and Column supplies the names used there and
 * by readers.
 */
package com.solviria.eventsthatflow.data.database.contract

object SeminarUserPhotoContract {
    const val TABLE_NAME = "seminar_user_photo"

    object Request {
        /**
         * USER_PHOTO_ID is INTEGER PRIMARY KEY, so it aliases the SQLite rowid and an insert that
         * omits it gets a generated id. CREATED_DATE is stored as INTEGER.
         */
        const val CREATE_TABLE =
            "CREATE TABLE ${TABLE_NAME} (" +
                    "${Column.USER_PHOTO_ID} INTEGER PRIMARY KEY, " +
                    "${Column.SEMINAR_ID} INTEGER, " +
                    "${Column.USER_ID} INTEGER, " +
                    "${Column.IS_HIDDEN} INTEGER, " +
                    "${Column.CREATED_DATE} INTEGER, " +
                    "${Column.IMAGE_PATH} TEXT, " +
                    "${Column.TABLET_IMAGE_PATH} TEXT, " +
                    "${Column.TAG} TEXT)"
    }

    object Column {
        const val USER_PHOTO_ID = "photo_id"
        const val SEMINAR_ID = "photo_seminar_id"
        const val USER_ID = "user_id"
        const val IS_HIDDEN = "is_hidden"
        const val CREATED_DATE = "created_date"
        const val IMAGE_PATH = "image_path"
        const val TABLET_IMAGE_PATH = "table_image_path"
        const val TAG = "photo_tag"
    }
}
