/*
 * Deletes from seminar_items_table each row whose seminar_item_seminar_id equals the entity's
 * seminar ID. The table and column names are written here as literals, so a rename elsewhere must
 * be repeated in this query.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarItemEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarItemEntity object) {
        return DeleteQuery.builder()
                .table("seminar_items_table")
                .where("seminar_item_seminar_id = ?")
                .whereArgs(object.getSeminarId())
                .build();
    }
}
