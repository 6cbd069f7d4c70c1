/*
 * Supplies the insert query, the update query and the column values that StorIO's
 * DefaultPutResolver uses to store an ActivitySeriesShortEntity, choosing update when a row
 * matches the update query's where clause.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

/**
 * Resolver for {@link ActivitySeriesShortEntity}
 */
public class ActivitySeriesShortEntityStorIOSQLitePutResolver extends DefaultPutResolver<ActivitySeriesShortEntity> {

    /**
     * {@inheritDoc}
     */
    @Override
    public InsertQuery mapToInsertQuery(ActivitySeriesShortEntity activity) {
        return InsertQuery.builder()
                .table(ActivitySeriesShortEntityTable.NAME)
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateQuery mapToUpdateQuery(ActivitySeriesShortEntity activity) {
        // Matches by activity series ID, the table's INTEGER PRIMARY KEY, so storing an entity
        // whose ID is already present updates that row rather than adding another.
        return UpdateQuery.builder()
                .table(ActivitySeriesShortEntityTable.NAME)
                .where(ActivitySeriesShortEntityTable.ACTIVITY_SERIES_ID_COLUMN + " = ?")
                .whereArgs(activity.getActivitySeriesId())
                .build();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ContentValues mapToContentValues(ActivitySeriesShortEntity activity) {
        // The capacity of 2 matches the two puts below; insert and update both write these values.
        ContentValues contentValues = new ContentValues(2);

        contentValues.put(ActivitySeriesShortEntityTable.ACTIVITY_SERIES_ID_COLUMN, activity.getActivitySeriesId());
        contentValues.put(ActivitySeriesShortEntityTable.NAME_COLUMN, activity.getName());

        return contentValues;
    }

}
