/*
 * Builds the StorIO delete query for an EventEntity. It removes rows of the events table whose
 * event_unique_id equals the entity's unique id, with the table and column written as literal
 * strings.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class EventEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<EventEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(EventEntity object) {
        return DeleteQuery.builder()
                .table("events")
                .where("event_unique_id = ?")
                .whereArgs(object.getUniqueId())
                .build();
    }
}
