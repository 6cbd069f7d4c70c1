/*
 * Maps one dictionary_item_with_image cursor row into a DictionaryItemWithImageEntity for StorIO's
 * get operations, reading each column by the names in DictionaryItemWithImageEntityTable.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class DictionaryItemWithImageEntityStorIOSQLiteGetResolver extends DefaultGetResolver<DictionaryItemWithImageEntity> {
    @Override
    public DictionaryItemWithImageEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // Both integer columns go through an isNull check because Cursor.getLong returns 0 for
        // NULL, so a NULL id or metadata dictionary id stays null in the entity instead of
        // becoming 0.
        Long id = null;
        if (!cursor.isNull(cursor.getColumnIndex(DictionaryItemWithImageEntityTable.ID_COLUMN))) {
            id = cursor.getLong(cursor.getColumnIndex(DictionaryItemWithImageEntityTable.ID_COLUMN));
        }
        String name = cursor.getString(cursor.getColumnIndex(DictionaryItemWithImageEntityTable.NAME_COLUMN));
        // The matadata spelling is shared by this variable, the constant and the stored column
        // name, so all three must change together.
        String matadataIconPath = cursor.getString(cursor.getColumnIndex(DictionaryItemWithImageEntityTable.MATADATA_ICON_PATH_COLUMN));
        Long metadataDictionaryId = null;
        if (!cursor.isNull(cursor.getColumnIndex(DictionaryItemWithImageEntityTable.METADATA_DICTIONARY_ID_COLUMN))) {
            metadataDictionaryId = cursor.getLong(cursor.getColumnIndex(DictionaryItemWithImageEntityTable.METADATA_DICTIONARY_ID_COLUMN));
        }

        return new DictionaryItemWithImageEntity(id, name, matadataIconPath, metadataDictionaryId);
    }
}
