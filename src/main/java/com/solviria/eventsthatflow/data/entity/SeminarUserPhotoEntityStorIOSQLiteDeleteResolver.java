/*
 * Builds the delete StorIO runs for a SeminarUserPhotoEntity. It removes the seminar_user_photo
 * row whose photo_id, the table's integer primary key, equals the entity's photo id. At most one
 * row can match.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarUserPhotoEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarUserPhotoEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarUserPhotoEntity object) {

        return DeleteQuery.builder()
                .table(SeminarUserPhotoEntityTable.NAME)
                .where(SeminarUserPhotoEntityTable.USER_PHOTO_I_D_COLUMN + " = ?")
                .whereArgs(object.getUserPhotoID())
                .build();
    }
}
