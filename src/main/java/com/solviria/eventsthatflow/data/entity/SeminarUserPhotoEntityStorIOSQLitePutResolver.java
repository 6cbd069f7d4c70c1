/*
 * Maps a SeminarUserPhotoEntity to seminar_user_photo rows for StorIO's default put. The put
 * matches a row on photo_id, the table's primary key, to decide between update and insert. Both
 * paths write the same eight column values. The boolean hidden flag is stored so that the get
 * resolver can read it back by comparing with 1.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class SeminarUserPhotoEntityStorIOSQLitePutResolver extends DefaultPutResolver<SeminarUserPhotoEntity> {
    @Override
    public InsertQuery mapToInsertQuery(SeminarUserPhotoEntity object) {
        // Only the table is named here. The inserted columns come from mapToContentValues.
        return InsertQuery.builder()
                .table(SeminarUserPhotoEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(SeminarUserPhotoEntity object) {
        // The match is on photo_id alone, because it is the primary key. A put for an existing
        // photo overwrites every other column with the entity's values.
        return UpdateQuery.builder()
                .table(SeminarUserPhotoEntityTable.NAME)
                .where(SeminarUserPhotoEntityTable.USER_PHOTO_I_D_COLUMN + " = ?")
                .whereArgs(object.getUserPhotoID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(SeminarUserPhotoEntity object) {
        // The capacity of 8 equals the number of columns put below.
        ContentValues contentValues = new ContentValues(8);

        contentValues.put(SeminarUserPhotoEntityTable.SEMINAR_I_D_COLUMN, object.getSeminarID());
        // The photo id is written explicitly, so a new row takes the entity's id as its key
        // instead of a rowid chosen by SQLite.
        contentValues.put(SeminarUserPhotoEntityTable.USER_PHOTO_I_D_COLUMN, object.getUserPhotoID());
        contentValues.put(SeminarUserPhotoEntityTable.USER_I_D_COLUMN, object.getUserID());
        // Android stores a Boolean as 1 for true and 0 for false in this INTEGER column. That
        // matches the get resolver's check against 1.
        contentValues.put(SeminarUserPhotoEntityTable.IS_HIDDEN_COLUMN, object.isHidden());
        contentValues.put(SeminarUserPhotoEntityTable.CREATED_DATE_COLUMN, object.getCreatedDate());
        contentValues.put(SeminarUserPhotoEntityTable.IMAGE_PATH_COLUMN, object.getImagePath());
        // The stored column name is table_image_path.
        contentValues.put(SeminarUserPhotoEntityTable.TABLET_IMAGE_PATH_COLUMN, object.getTabletImagePath());
        contentValues.put(SeminarUserPhotoEntityTable.TAG_COLUMN, object.getTag());

        return contentValues;
    }
}
