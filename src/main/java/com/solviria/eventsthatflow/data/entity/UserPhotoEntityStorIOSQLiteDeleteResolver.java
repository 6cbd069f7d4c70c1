/*
 * Builds the StorIO query that deletes a UserPhotoEntity. It removes the user_photos row whose
 * photo id column equals the entity's photo id, which is passed as a bound argument and not joined
 * into the SQL.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class UserPhotoEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<UserPhotoEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(UserPhotoEntity object) {
        return DeleteQuery.builder()
                .table(UserPhotoEntityTable.NAME)
                .where(UserPhotoEntityTable.USER_PHOTO_ID_COLUMN + " = ?")
                .whereArgs(object.getUserPhotoId())
                .build();
    }
}
