/*
 * Builds StorIO's delete query for a DictionaryWithItemsEntity, removing the dictionary_with_items
 * row whose metadata dictionary id, the table's primary key, equals the entity's; an id with no
 * matching row deletes nothing.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class DictionaryWithItemsEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<DictionaryWithItemsEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(DictionaryWithItemsEntity object) {
        return DeleteQuery.builder()
                .table(DictionaryWithItemsEntityTable.NAME)
                .where(DictionaryWithItemsEntityTable.METADATA_DICTIONARY_I_D_COLUMN + " = ?")
                .whereArgs(object.getMetadataDictionaryID())
                .build();
    }
}
