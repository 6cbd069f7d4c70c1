/*
 * Builds the StorIO delete query that removes the activity_series_short row whose primary-key
 * column equals the entity's activity series ID.
 */
package com.solviria.eventsthatflow.data.entity;

import com.pushtorefresh.storio3.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;

/**
 * StorIoDeleteResolver for {@link ActivitySeriesShortEntity}
 */
public class ActivitySeriesShortEntityStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ActivitySeriesShortEntity> {

    @Override
    public DeleteQuery mapToDeleteQuery(ActivitySeriesShortEntity activity) {
        // The ID goes in as a bound argument for the ? placeholder, not as text spliced into the
        // SQL.
        return DeleteQuery.builder()
                .table(ActivitySeriesShortEntityTable.NAME)
                .where(ActivitySeriesShortEntityTable.ACTIVITY_SERIES_ID_COLUMN + " = ?")
                .whereArgs(activity.getActivitySeriesId())
                .build();
    }

}
