/*
 * Supplies StorIO's put operation for facilitator rows. The update query's where clause finds an
 * existing row by id, the insert query names only the table, and mapToContentValues provides the
 * five column values used by either.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class FacilitatorItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<FacilitatorItemEntity> {
    @Override
    public InsertQuery mapToInsertQuery(FacilitatorItemEntity object) {
        // No where clause or values here; the inserted values are the ones mapToContentValues
        // returns.
        return InsertQuery.builder()
                .table(FacilitatorItemEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(FacilitatorItemEntity object) {
        return UpdateQuery.builder()
                .table(FacilitatorItemEntityTable.NAME)
                .where(FacilitatorItemEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(FacilitatorItemEntity object) {
        ContentValues contentValues = new ContentValues(5);

        // A null id is written as SQL NULL, and SQLite then assigns the next rowid to the INTEGER
        // PRIMARY KEY column on insert.
        contentValues.put(FacilitatorItemEntityTable.ID_COLUMN, object.getId());
        contentValues.put(FacilitatorItemEntityTable.FIRST_NAME_COLUMN, object.getFirstName());
        contentValues.put(FacilitatorItemEntityTable.LAST_NAME_COLUMN, object.getLastName());
        contentValues.put(FacilitatorItemEntityTable.TITLE_COLUMN, object.getTitle());
        contentValues.put(FacilitatorItemEntityTable.ICON_PATH_COLUMN, object.getIconPath());
        return contentValues;
    }
}
