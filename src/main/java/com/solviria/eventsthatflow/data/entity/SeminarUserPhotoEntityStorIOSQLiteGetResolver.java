/*
 * Builds a SeminarUserPhotoEntity from the current row of a seminar_user_photo cursor. Each of the
 * eight columns is read by name, and the values are passed to the constructor as seminar id, photo
 * id, user id, hidden flag, created date, image path, tablet image path and tag.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class SeminarUserPhotoEntityStorIOSQLiteGetResolver extends DefaultGetResolver<SeminarUserPhotoEntity> {
    @Override
    public SeminarUserPhotoEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Columns are looked up by name, so their order in the query does not matter, but every
        // one of them must be in the result. The numeric fields are read as primitives with no
        // isNull check, so a NULL is not told apart from a number.
        long seminarID = cursor.getLong(cursor.getColumnIndex(SeminarUserPhotoEntityTable.SEMINAR_I_D_COLUMN));
        long userPhotoID = cursor.getLong(cursor.getColumnIndex(SeminarUserPhotoEntityTable.USER_PHOTO_I_D_COLUMN));
        long userID = cursor.getLong(cursor.getColumnIndex(SeminarUserPhotoEntityTable.USER_I_D_COLUMN));
        // Only a stored value of exactly 1 reads as hidden. A 0, a 2 or any other integer gives
        // false.
        boolean isHidden = cursor.getInt(cursor.getColumnIndex(SeminarUserPhotoEntityTable.IS_HIDDEN_COLUMN)) == 1;
        long createdDate = cursor.getLong(cursor.getColumnIndex(SeminarUserPhotoEntityTable.CREATED_DATE_COLUMN));
        String imagePath = cursor.getString(cursor.getColumnIndex(SeminarUserPhotoEntityTable.IMAGE_PATH_COLUMN));
        String tabletImagePath = cursor.getString(cursor.getColumnIndex(SeminarUserPhotoEntityTable.TABLET_IMAGE_PATH_COLUMN));
        String tag = cursor.getString(cursor.getColumnIndex(SeminarUserPhotoEntityTable.TAG_COLUMN));

        return new SeminarUserPhotoEntity(seminarID, userPhotoID, userID, isHidden, createdDate, imagePath, tabletImagePath, tag);
    }
}
