/*
 * Tells StorIO which catalog_category row to delete for an entity: the one whose
 * catalog_category_id equals the entity's catalog category id, the same key the put resolver
 * updates by.
 */
package com.solviria.eventsthatflow.data.entity;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class CatalogCategoryEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<CatalogCategoryEntity> {

    @NonNull
    @Override
    public DeleteQuery mapToDeleteQuery(@NonNull CatalogCategoryEntity object) {
        return DeleteQuery.builder()
                .table(CatalogCategoryEntityTable.NAME)
                .where(CatalogCategoryEntityTable.CATALOG_CATEGORY_ID_COLUMN + " = ?")
                .whereArgs(object.getCatalogCategoryId())
                .build();
    }
}
