/*
 * Maps a CustomFieldEntity to seminar_user_custom_field for StorIO puts. Each row holds an id and
 * a text column named json, and the update query finds the row by id. The same two values serve
 * either an update or an insert.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CustomFieldEntityStorIOSQLitePutResolver extends DefaultPutResolver<CustomFieldEntity> {

    @Override
    public InsertQuery mapToInsertQuery(CustomFieldEntity object) {
        return InsertQuery.builder()
                .table(CustomFieldEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(CustomFieldEntity object) {
        // Id is the INTEGER PRIMARY KEY, so at most one row matches.
        return UpdateQuery.builder()
                .table(CustomFieldEntityTable.NAME)
                .where(CustomFieldEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(CustomFieldEntity object) {
        // Capacity 2 matches the id and json columns.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put(CustomFieldEntityTable.ID_COLUMN, object.getId());
        contentValues.put(CustomFieldEntityTable.JSON_COLUMN, object.getJson());

        return contentValues;
    }
}
