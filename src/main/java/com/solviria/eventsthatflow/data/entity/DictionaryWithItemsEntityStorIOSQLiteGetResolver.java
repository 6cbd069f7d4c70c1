/*
 * Reads one dictionary_with_items cursor row into a DictionaryWithItemsEntity for StorIO's get
 * operations.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class DictionaryWithItemsEntityStorIOSQLiteGetResolver extends DefaultGetResolver<DictionaryWithItemsEntity> {
    @Override
    public DictionaryWithItemsEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // The id goes through isNull first because getLong returns 0 for NULL, so a NULL stays
        // null instead of becoming 0.
        Long metadataDictionaryID = null;
        if (!cursor.isNull(cursor.getColumnIndex(DictionaryWithItemsEntityTable.METADATA_DICTIONARY_I_D_COLUMN))) {
            metadataDictionaryID = cursor.getLong(cursor.getColumnIndex(DictionaryWithItemsEntityTable.METADATA_DICTIONARY_I_D_COLUMN));
        }
        // MANE_COLUMN resolves to dictionary_with_items_name; getString returns null when that
        // column is NULL.
        String mane = cursor.getString(cursor.getColumnIndex(DictionaryWithItemsEntityTable.MANE_COLUMN));

        return new DictionaryWithItemsEntity(metadataDictionaryID, mane);
    }
}
