/*
 * Tells StorIO how to write a UserPhotoEntity to the user_photos table. It names the table for an
 * insert, selects the existing row by photo id for an update, and lists the six column values to
 * store. All three methods build on UserPhotoEntityTable's constants, so they follow its schema.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class UserPhotoEntityStorIOSQLitePutResolver extends DefaultPutResolver<UserPhotoEntity> {
    /**
     * Only the table is named here, and the values come from mapToContentValues.
     */
    @Override
    public InsertQuery mapToInsertQuery(UserPhotoEntity object) {
        return InsertQuery.builder()
                .table(UserPhotoEntityTable.NAME)
                .build();
    }

    /**
     * Only the row whose photo id equals the entity's photo id is updated, so other photos are
     * left as they are.
     */
    @Override
    public UpdateQuery mapToUpdateQuery(UserPhotoEntity object) {
        return UpdateQuery.builder()
                .table(UserPhotoEntityTable.NAME)
                .where(UserPhotoEntityTable.USER_PHOTO_ID_COLUMN + " = ?")
                .whereArgs(object.getUserPhotoId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(UserPhotoEntity object) {
        // The capacity of 6 matches the six puts below and is only a sizing hint.
        ContentValues contentValues = new ContentValues(6);
        contentValues.put(UserPhotoEntityTable.USER_PHOTO_ID_COLUMN, object.getUserPhotoId());
        contentValues.put(UserPhotoEntityTable.USER_PHOTO_IMAGE_PATH_COLUMN, object.getUserPhotoImagePath());
        contentValues.put(UserPhotoEntityTable.USER_PHOTO_I_PAD_IMAGE_PATH_COLUMN, object.getUserPhotoIPadImagePath());
        // The created date is stored as it is in the INTEGER column, and the get resolver reads it
        // back with getLong.
        contentValues.put(UserPhotoEntityTable.CREATED_DATE_COLUMN, object.getCreatedDate());
        contentValues.put(UserPhotoEntityTable.TAG_COLUMN, object.getTag());
        contentValues.put(UserPhotoEntityTable.SEMINAR_VERSION_ID_COLUMN, object.getSeminarVersionId());
        return contentValues;
    }
}
