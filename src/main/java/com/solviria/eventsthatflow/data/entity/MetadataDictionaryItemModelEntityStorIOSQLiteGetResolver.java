/*
 * Maps the cursor's current row to a metadata dictionary item entity, looking up the ID and name
 * columns by their table-prefixed names.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class MetadataDictionaryItemModelEntityStorIOSQLiteGetResolver extends DefaultGetResolver<MetadataDictionaryItemModelEntity> {

    @Override
    public MetadataDictionaryItemModelEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        //noinspection ResourceType
        Long id = cursor.isNull(cursor.getColumnIndex(MetadataDictionaryItemModelEntityTable.METADATA_DICTIONARY_ITEM_I_D_COLUMN)) ? null : cursor.getLong(cursor.getColumnIndex(MetadataDictionaryItemModelEntityTable.METADATA_DICTIONARY_ITEM_I_D_COLUMN));
        //noinspection ResourceType
        String name = cursor.getString(cursor.getColumnIndex(MetadataDictionaryItemModelEntityTable.NAME_COLUMN));
        // The ID is tested with isNull first so a NULL column becomes a null Long; the name passes
        // through as getString returns it.
        return new MetadataDictionaryItemModelEntity(id, name);
    }
}
