/*
 * Gives StorIO's put operation the insert target, the id-based update filter and the four column
 * values for DictionaryItemWithImageEntity. DefaultPutResolver updates the row with the same id
 * first and inserts only if no row was updated.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class DictionaryItemWithImageEntityStorIOSQLitePutResolver extends DefaultPutResolver<DictionaryItemWithImageEntity> {
    @Override
    public InsertQuery mapToInsertQuery(DictionaryItemWithImageEntity object) {
        return InsertQuery.builder()
                .table(DictionaryItemWithImageEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(DictionaryItemWithImageEntity object) {
        // Filtering on the id primary key means at most one row changes; an id with no stored row
        // yields zero updated rows, and the put then inserts.
        return UpdateQuery.builder()
                .table(DictionaryItemWithImageEntityTable.NAME)
                .where(DictionaryItemWithImageEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(DictionaryItemWithImageEntity object) {
        // The capacity of 4 matches the four columns written below; all four are written on every
        // put, so null fields overwrite stored values with NULL.
        ContentValues contentValues = new ContentValues(4);

        contentValues.put(DictionaryItemWithImageEntityTable.ID_COLUMN, object.getId());
        contentValues.put(DictionaryItemWithImageEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(DictionaryItemWithImageEntityTable.MATADATA_ICON_PATH_COLUMN, object.getMatadataIconPath());
        contentValues.put(DictionaryItemWithImageEntityTable.METADATA_DICTIONARY_ID_COLUMN, object.getMetadataDictionaryId());

        return contentValues;
    }
}
