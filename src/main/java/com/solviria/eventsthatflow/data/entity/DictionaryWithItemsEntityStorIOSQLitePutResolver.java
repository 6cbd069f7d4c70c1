/*
 * Supplies StorIO's put operation for DictionaryWithItemsEntity: an insert into
 * dictionary_with_items, an update filtered by metadata dictionary id, and the two column values.
 * DefaultPutResolver tries the update first and inserts only when no row matched, so putting an
 * existing id replaces the stored name.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class DictionaryWithItemsEntityStorIOSQLitePutResolver extends DefaultPutResolver<DictionaryWithItemsEntity> {
    @Override
    public InsertQuery mapToInsertQuery(DictionaryWithItemsEntity object) {
        return InsertQuery.builder()
                .table(DictionaryWithItemsEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(DictionaryWithItemsEntity object) {
        return UpdateQuery.builder()
                .table(DictionaryWithItemsEntityTable.NAME)
                .where(DictionaryWithItemsEntityTable.METADATA_DICTIONARY_I_D_COLUMN + " = ?")
                .whereArgs(object.getMetadataDictionaryID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(DictionaryWithItemsEntity object) {
        // The capacity of 2 fits the two columns put below; both are written on each put, so a
        // null mane sets the stored name to NULL.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put(DictionaryWithItemsEntityTable.METADATA_DICTIONARY_I_D_COLUMN, object.getMetadataDictionaryID());
        contentValues.put(DictionaryWithItemsEntityTable.MANE_COLUMN, object.getMane());

        return contentValues;
    }
}
