/*
 * Maps the current cursor row of catalog_category into a CatalogCategoryEntity, passing id,
 * ordinal and name to the constructor in that order.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class CatalogCategoryEntityStorIOSQLiteGetResolver extends DefaultGetResolver<CatalogCategoryEntity> {

    @NonNull
    @Override
    public CatalogCategoryEntity mapFromCursor(@NonNull StorIOSQLite storIOSQLite, @NonNull Cursor cursor) {
        Long mappedCatalogCategoryId = !cursor.isNull(cursor.getColumnIndex(CatalogCategoryEntityTable.CATALOG_CATEGORY_ID_COLUMN)) ?
                cursor.getLong(cursor.getColumnIndex(CatalogCategoryEntityTable.CATALOG_CATEGORY_ID_COLUMN)) : null;

        // The ordinal is read as a primitive int with no isNull check, unlike the id, so this
        // field has no null path.
        int mappedOrdinal = cursor.getInt(cursor.getColumnIndex(CatalogCategoryEntityTable.ORDINAL_COLUMN));
        String mappedName = cursor.getString(cursor.getColumnIndex(CatalogCategoryEntityTable.NAME_COLUMN));

        return new CatalogCategoryEntity(
                mappedCatalogCategoryId,
                mappedOrdinal,
                mappedName
        );
    }
}
