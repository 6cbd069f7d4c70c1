/*
 * Builds the delete statement for a ScheduleUserEntity, removing the schedule_user row whose user
 * id and event id both match the entity's. A user has one row per event, so deleting one entry
 * leaves that user's rows for other events in place. The whereArgs follow the placeholder order:
 * user id first, then event id.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

public class ScheduleUserEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ScheduleUserEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteQuery mapToDeleteQuery(ScheduleUserEntity object) {
        return DeleteQuery.builder()
            .table(ScheduleUserEntityTable.NAME)
            .where(
                ScheduleUserEntityTable.USER_ID_COLUMN + " = ? AND " +
                ScheduleUserEntityTable.EVENT_ID_COLUMN + " = ?"
            )
            .whereArgs(
                object.getUserId(),
                object.getEventId()
            )
            .build();
    }
}
