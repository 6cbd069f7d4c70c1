/*
 * Builds one BaseSearchEntity from the current row of a cursor whenever StorIO runs a get for that
 * type, reading the four columns named in BaseSearchEntityTable. The id and user id are read as
 * nullable Long values, and the two text columns come straight from getString.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class BaseSearchEntityStorIOSQLiteGetResolver extends DefaultGetResolver<BaseSearchEntity> {

    @NonNull
    @Override
    public BaseSearchEntity mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        // The isNull check runs first so that a NULL cell yields null rather than whatever getLong
        // would return for it.
        Long mappedId = !cursor.isNull(cursor.getColumnIndex(BaseSearchEntityTable.ID_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(BaseSearchEntityTable.ID_COLUMN)) : null;

        Long mappedUserId = !cursor.isNull(cursor.getColumnIndex(BaseSearchEntityTable.USER_ID_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(BaseSearchEntityTable.USER_ID_COLUMN)) : null;

        String mappedSource = cursor.getString(cursor.getColumnIndex(BaseSearchEntityTable.SOURCE_COLUMN));
        String mappedItem = cursor.getString(cursor.getColumnIndex(BaseSearchEntityTable.ITEM_COLUMN));

        return new BaseSearchEntity(
                mappedId,
                mappedUserId,
                mappedSource,
                mappedItem
        );
    }
}
