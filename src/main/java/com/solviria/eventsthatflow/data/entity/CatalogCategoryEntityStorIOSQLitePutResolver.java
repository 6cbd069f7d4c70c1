/*
 * Supplies StorIO's default put for CatalogCategoryEntity. It first tries an update on
 * catalog_category keyed by catalog_category_id. When that update changes no row, it inserts into
 * the same table. Both paths use the same three column values.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class CatalogCategoryEntityStorIOSQLitePutResolver  extends DefaultPutResolver<CatalogCategoryEntity> {

    @NonNull
    @Override
    public InsertQuery mapToInsertQuery(@NonNull CatalogCategoryEntity object) {
        return InsertQuery.builder()
                .table(CatalogCategoryEntityTable.NAME)
                .build();
    }

    @NonNull
    @Override
    public UpdateQuery mapToUpdateQuery(@NonNull CatalogCategoryEntity object) {
        // Same key column as the delete resolver, so a put and a later delete of one entity
        // address the same row.
        return UpdateQuery.builder()
                .table(CatalogCategoryEntityTable.NAME)
                .where(CatalogCategoryEntityTable.CATALOG_CATEGORY_ID_COLUMN + " = ?")
                .whereArgs(object.getCatalogCategoryId())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull CatalogCategoryEntity object) {
        // Sized for the three columns set below, the primary key included.
        ContentValues contentValues = new ContentValues(3);

        contentValues.put(CatalogCategoryEntityTable.CATALOG_CATEGORY_ID_COLUMN, object.getCatalogCategoryId());
        contentValues.put(CatalogCategoryEntityTable.ORDINAL_COLUMN, object.getOrdinal());
        contentValues.put(CatalogCategoryEntityTable.NAME_COLUMN, object.getName());

        return contentValues;
    }
}
