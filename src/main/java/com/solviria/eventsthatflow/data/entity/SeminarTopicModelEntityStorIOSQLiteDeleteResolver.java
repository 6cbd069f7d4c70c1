/*
 * Builds the delete for one row of seminar_topics, matched on its primary key column with the id
 * bound to the ? placeholder, so at most one row is removed.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class SeminarTopicModelEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<SeminarTopicModelEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(SeminarTopicModelEntity object) {
        return DeleteQuery.builder()
                .table(SeminarTopicModelEntityTable.NAME)
                .where(SeminarTopicModelEntityTable.SEMINAR_TOPIC_ID_COLUMN + " = ?")
                .whereArgs(object.getSeminarTopicId())
                .build();
    }
}
