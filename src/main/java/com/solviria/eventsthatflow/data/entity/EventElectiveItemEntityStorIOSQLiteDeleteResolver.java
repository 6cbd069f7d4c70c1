/*
 * Turns an EventElectiveItemEntity into a StorIO delete query on event_elective_item_entities that
 * matches the entity's event id, the table's primary key, so one delete removes at most one row.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class EventElectiveItemEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<EventElectiveItemEntity> {
    @Override
    public DeleteQuery mapToDeleteQuery(EventElectiveItemEntity object) {
        return DeleteQuery.builder()
                .table(EventElectiveItemEntityTable.NAME)
                .where(EventElectiveItemEntityTable.EVENT_I_D_COLUMN + " = ?")
                .whereArgs(object.getEventID())
                .build();
    }
}
