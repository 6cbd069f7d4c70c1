/*
 * Builds the StorIO query that deletes an EventElectiveEntity from events_elective, matching the
 * row by event_elective_unique_id, the same key the put resolver's update query uses.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class EventElectiveEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<EventElectiveEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(EventElectiveEntity eventElectiveEntity) {
        return DeleteQuery.builder()
            .table("events_elective")
            .where("event_elective_unique_id = ?")
            .whereArgs(eventElectiveEntity.getUniqueId())
            .build();
    }
}
