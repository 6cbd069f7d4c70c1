/*
 * Rebuilds an EventShortInfoEntity from the current row of a cursor over events_short_info,
 * reading each column by name and passing the values to the constructor in its parameter order.
 * Numeric columns are checked for NULL first, so a missing value reaches the entity as null rather
 * than 0. Text columns come through getString, which gives null for a NULL value.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

@SuppressWarnings("unused")
public class EventShortInfoEntityStorIOSQLiteGetResolver extends DefaultGetResolver<EventShortInfoEntity> {

    @Override
    public EventShortInfoEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        final Long id;
        if (!cursor.isNull(cursor.getColumnIndex(EventShortInfoEntityTable.ID_COLUMN))) {
            id = cursor.getLong(
                    cursor.getColumnIndex(EventShortInfoEntityTable.ID_COLUMN));
        } else {
            id = null;
        }
        final String name = cursor.getString(cursor.getColumnIndex(EventShortInfoEntityTable.NAME_COLUMN));
        final String location = cursor.getString(cursor.getColumnIndex(EventShortInfoEntityTable.LOCATION_COLUMN));
        final String iphoneMediumImageUrl = cursor.getString(cursor.getColumnIndex(EventShortInfoEntityTable.IPHONE_MEDIUM_IMAGE_URL_COLUMN));
        final String ipadDetailImageUrl = cursor.getString(cursor.getColumnIndex(EventShortInfoEntityTable.IPAD_DETAIL_IMAGE_URL_COLUMN));
        final Long startDate;
        if (!cursor.isNull(cursor.getColumnIndex(EventShortInfoEntityTable.START_DATE_COLUMN))) {
            startDate = cursor.getLong(
                    cursor.getColumnIndex(EventShortInfoEntityTable.START_DATE_COLUMN));
        } else {
            startDate = null;
        }
        final String subTitle = cursor.getString(cursor.getColumnIndex(EventShortInfoEntityTable.SUB_TITLE_COLUMN));
        final Long endDate;
        if (!cursor.isNull(cursor.getColumnIndex(EventShortInfoEntityTable.END_DATE_COLUMN))) {
            endDate = cursor.getLong(
                    cursor.getColumnIndex(EventShortInfoEntityTable.END_DATE_COLUMN));
        } else {
            endDate = null;
        }
        // The argument order must match the constructor: subTitle sits between startDate and
        // endDate, not beside name.
        return new EventShortInfoEntity(
                id,
                name,
                location,
                iphoneMediumImageUrl,
                ipadDetailImageUrl,
                startDate,
                subTitle,
                endDate
        );
    }
}
