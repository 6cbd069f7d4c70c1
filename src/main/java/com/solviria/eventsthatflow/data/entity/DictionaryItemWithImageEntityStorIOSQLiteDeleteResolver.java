/*
 * Builds StorIO's delete query for a DictionaryItemWithImageEntity, targeting the
 * dictionary_item_with_image row whose id column equals the entity's id; that column is the
 * primary key, so at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class DictionaryItemWithImageEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<DictionaryItemWithImageEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(DictionaryItemWithImageEntity object) {
        return DeleteQuery.builder()
                .table(DictionaryItemWithImageEntityTable.NAME)
                .where(DictionaryItemWithImageEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
