/*
 * Builds the StorIO delete query that removes the activity row whose primary-key column equals the
 * entity's activity ID.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

/**
 * StorIoDeleteResolver for {@link ActivityEntity}
 */
public class ActivityEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ActivityEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ActivityEntity activity) {
        // The ID is passed as a bound argument for the ? placeholder, not spliced into the SQL
        // text.
        return DeleteQuery.builder()
                .table(ActivityEntityTable.NAME)
                .where(ActivityEntityTable.ACTIVITY_I_D_COLUMN + " = ?")
                .whereArgs(activity.getActivityID())
                .build();
    }

}
