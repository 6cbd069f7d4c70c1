/*
 * Builds the delete for one EventShortInfoEntity, removing only the events_short_info row whose
 * event_short_info_id equals the entity's id, bound as a "?" argument; an id that matches no row
 * deletes nothing.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

@SuppressWarnings("unused")
public class EventShortInfoEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<EventShortInfoEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(EventShortInfoEntity object) {
        return DeleteQuery.builder()
                .table(EventShortInfoEntityTable.NAME)
                .where(EventShortInfoEntityTable.ID_COLUMN + " = ?")
                .whereArgs(object.getId())
                .build();
    }
}
