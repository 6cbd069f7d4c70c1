/*
 * Supplies StorIO's default put with an insert query, an update query matching the entity's ID,
 * and the four column values of a modality short info entity; the update runs first and an insert
 * follows when no row matched.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class ModalityShortInfoEntityStorIOSQLitePutResolver extends DefaultPutResolver<ModalityShortInfoEntity> {

    @Override
    public InsertQuery mapToInsertQuery(ModalityShortInfoEntity object) {
        return InsertQuery.builder()
            .table(ModalityShortInfoEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(ModalityShortInfoEntity object) {
        // The ID is the primary key, so the update touches at most one row.
        return UpdateQuery.builder()
            .table(ModalityShortInfoEntityTable.NAME)
            .where(ModalityShortInfoEntityTable.ID_COLUMN + " = ?")
            .whereArgs(object.getId())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(ModalityShortInfoEntity object) {
        // Capacity 4 matches the four columns written; the ID is among them, so inserts keep it.
        ContentValues contentValues = new ContentValues(4);
        contentValues.put(ModalityShortInfoEntityTable.ID_COLUMN, object.getId());
        contentValues.put(ModalityShortInfoEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(ModalityShortInfoEntityTable.OPEN_MODALITY_COLUMN, object.getOpenModality());
        contentValues.put(ModalityShortInfoEntityTable.ACTIVITY_TYPE_ICON_PATH_COLUMN, object.getActivityTypeIconPath());
        return contentValues;
    }
}
