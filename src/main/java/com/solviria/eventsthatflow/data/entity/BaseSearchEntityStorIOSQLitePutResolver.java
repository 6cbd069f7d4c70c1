/*
 * Turns a BaseSearchEntity into what StorIO's default put uses. The put first runs the update
 * built here, keyed on the id column. When that update changes no row, it inserts into the same
 * table instead. Both paths share the ContentValues from mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class BaseSearchEntityStorIOSQLitePutResolver extends DefaultPutResolver<BaseSearchEntity> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull BaseSearchEntity object) {
        return InsertQuery.builder()
                .table(BaseSearchEntityTable.NAME)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull BaseSearchEntity object) {
        // Matches on base_search_id, the table's primary key, so at most one row is updated; the
        // key is bound from the entity's id.
        return UpdateQuery.builder()
                .table(BaseSearchEntityTable.NAME)
                .where(BaseSearchEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull BaseSearchEntity object) {
        // Capacity 4 matches the four columns put below. The id is among them, so an update writes
        // the key back with the same value.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put(BaseSearchEntityTable.ID_COLUMN, object.getId());
        contentValues.put(BaseSearchEntityTable.USER_ID_COLUMN, object.getUserId());
        contentValues.put(BaseSearchEntityTable.SOURCE_COLUMN, object.getSource());
        contentValues.put(BaseSearchEntityTable.ITEM_COLUMN, object.getItem());

        return contentValues;
    }
}
