/*
 * Rebuilds an ActivitySeriesShortEntity from the current cursor row, reading its two columns
 * through the ActivitySeriesShortEntityTable constants.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

/**
 * StorIoGetResolver for {@link ActivitySeriesShortEntity}
 */
public class ActivitySeriesShortEntityStorIOSQLiteGetResolver extends DefaultGetResolver<ActivitySeriesShortEntity> {

    @Override
    public ActivitySeriesShortEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {

        final Long activitySeriesId;
        // Checked with isNull first because getLong cannot return null, so a NULL id becomes a
        // Java null rather than a number; getString below already returns null for NULL.
        if (!cursor.isNull(cursor.getColumnIndex(ActivitySeriesShortEntityTable.ACTIVITY_SERIES_ID_COLUMN))) {
            activitySeriesId = cursor.getLong(cursor.getColumnIndex(ActivitySeriesShortEntityTable.ACTIVITY_SERIES_ID_COLUMN));
        } else {
            activitySeriesId = null;
        }
        final String name = cursor.getString(cursor.getColumnIndex(ActivitySeriesShortEntityTable.NAME_COLUMN));

        return new ActivitySeriesShortEntity(
                activitySeriesId,
                name
        );
    }
}
