/*
 * Turns the current user_photos cursor row into a UserPhotoEntity, finding each column by its name
 * from UserPhotoEntityTable. The three INTEGER columns are each checked with isNull before
 * getLong, so a NULL becomes a null Long and not a number. These are the photo id, created date
 * and seminar version id. The two image paths and the tag are read as strings.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class UserPhotoEntityStorIOSQLiteGetResolver extends DefaultGetResolver<UserPhotoEntity> {
    /**
     * getColumnIndex returns -1 for a column missing from the projection, so the cursor must carry
     * all six columns. The arguments are positional: id, image path, iPad image path, created
     * date, tag, seminar version id.
     */
    @Override
    public UserPhotoEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        //noinspection WrongConstant
        return new UserPhotoEntity(
                cursor.isNull(cursor.getColumnIndex(UserPhotoEntityTable.USER_PHOTO_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(UserPhotoEntityTable.USER_PHOTO_ID_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserPhotoEntityTable.USER_PHOTO_IMAGE_PATH_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserPhotoEntityTable.USER_PHOTO_I_PAD_IMAGE_PATH_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(UserPhotoEntityTable.CREATED_DATE_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(UserPhotoEntityTable.CREATED_DATE_COLUMN)),
                cursor.getString(cursor.getColumnIndex(UserPhotoEntityTable.TAG_COLUMN)),
                cursor.isNull(cursor.getColumnIndex(UserPhotoEntityTable.SEMINAR_VERSION_ID_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(UserPhotoEntityTable.SEMINAR_VERSION_ID_COLUMN))
        );
    }
}
