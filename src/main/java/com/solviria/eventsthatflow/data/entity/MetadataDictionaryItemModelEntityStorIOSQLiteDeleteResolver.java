/*
 * Builds the StorIO delete query that removes one metadata dictionary item from its table.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class MetadataDictionaryItemModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<MetadataDictionaryItemModelEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(MetadataDictionaryItemModelEntity object) {
        // The item ID is bound as a ? argument, not spliced into the SQL; as the primary key it
        // matches at most one row.
        return DeleteQuery.builder()
            .table(MetadataDictionaryItemModelEntityTable.NAME)
            .where(MetadataDictionaryItemModelEntityTable.METADATA_DICTIONARY_ITEM_I_D_COLUMN + " = ?")
            .whereArgs(object.getMetadataDictionaryItemID())
            .build();
    }
}
