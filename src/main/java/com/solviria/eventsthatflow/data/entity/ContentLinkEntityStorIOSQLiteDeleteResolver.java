/*
 * Builds the StorIO delete query for a ContentLinkEntity. It removes the content_links row whose
 * modality entity id, the table's primary key, equals the object's.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ContentLinkEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ContentLinkEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ContentLinkEntity object) {
        return DeleteQuery.builder()
                .table(ContentLinkEntityTable.NAME)
                .where(ContentLinkEntityTable.MODALITY_ENTITY_I_D_COLUMN + " = ?")
                .whereArgs(object.getModalityEntityID())
                .build();
    }
}
