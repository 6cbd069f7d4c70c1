/*
 * Gives StorIO's default put the insert query, an update query keyed on the item ID, and the row
 * values for a metadata dictionary item; the default put tries the update first and inserts when
 * no row matched.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class MetadataDictionaryItemModelEntityStorIOSQLitePutResolver extends DefaultPutResolver<MetadataDictionaryItemModelEntity> {

    @Override
    public InsertQuery mapToInsertQuery(MetadataDictionaryItemModelEntity object) {
        // Insert needs only the table; the columns come from mapToContentValues.
        return InsertQuery.builder()
            .table(MetadataDictionaryItemModelEntityTable.NAME)
            .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(MetadataDictionaryItemModelEntity object) {
        return UpdateQuery.builder()
            .table(MetadataDictionaryItemModelEntityTable.NAME)
            .where(MetadataDictionaryItemModelEntityTable.METADATA_DICTIONARY_ITEM_I_D_COLUMN + " = ?")
            .whereArgs(object.getMetadataDictionaryItemID())
            .build();
    }

    @Override
    public ContentValues mapToContentValues(MetadataDictionaryItemModelEntity object) {
        // Sized for the two columns below; writing the ID too means an inserted row keeps the
        // entity's ID.
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(MetadataDictionaryItemModelEntityTable.METADATA_DICTIONARY_ITEM_I_D_COLUMN, object.getMetadataDictionaryItemID());
        contentValues.put(MetadataDictionaryItemModelEntityTable.NAME_COLUMN, object.getName());
        return contentValues;
    }
}
