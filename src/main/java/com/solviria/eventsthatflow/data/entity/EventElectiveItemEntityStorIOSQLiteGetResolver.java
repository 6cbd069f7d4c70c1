/*
 * Rebuilds an EventElectiveItemEntity from the row the cursor currently points at, reading each
 * column by the name defined in EventElectiveItemEntityTable. The fourteen values are then passed
 * to the entity constructor. The method only reads the current row and never moves the cursor.
 */
package com.solviria.eventsthatflow.data.entity;

import android.database.Cursor;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.pushtorefresh.storio3.sqlite.operations.get.DefaultGetResolver;

public class EventElectiveItemEntityStorIOSQLiteGetResolver extends DefaultGetResolver<EventElectiveItemEntity> {
    @Override
    public EventElectiveItemEntity mapFromCursor(StorIOSQLite storIOSQLite, Cursor cursor) {
        // getColumnIndex returns -1 when the query's result has no such column, and getLong(-1)
        // then fails, so any query whose rows are mapped here must select every column read below.
        long eventID = cursor.getLong(cursor.getColumnIndex(EventElectiveItemEntityTable.EVENT_I_D_COLUMN));
        String name = cursor.getString(cursor.getColumnIndex(EventElectiveItemEntityTable.NAME_COLUMN));
        String subTitle = cursor.getString(cursor.getColumnIndex(EventElectiveItemEntityTable.SUB_TITLE_COLUMN));
        long startDateTime = cursor.getLong(cursor.getColumnIndex(EventElectiveItemEntityTable.START_DATE_TIME_COLUMN));
        long endDateTime = cursor.getLong(cursor.getColumnIndex(EventElectiveItemEntityTable.END_DATE_TIME_COLUMN));
        String location = cursor.getString(cursor.getColumnIndex(EventElectiveItemEntityTable.LOCATION_COLUMN));
        String eventIphoneMediumImageUrl = cursor.getString(cursor.getColumnIndex(EventElectiveItemEntityTable.EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN));
        String eventIpadDetailImageUrl = cursor.getString(cursor.getColumnIndex(EventElectiveItemEntityTable.EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN));
        String tracks = cursor.getString(cursor.getColumnIndex(EventElectiveItemEntityTable.TRACKS_COLUMN));
        // Primitive getters give 0 for SQL NULL, so a NULL count or id arrives as 0. String
        // columns keep null.
        int seatsLeftCount = cursor.getInt(cursor.getColumnIndex(EventElectiveItemEntityTable.SEATS_LEFT_COUNT_COLUMN));
        int waitingCount = cursor.getInt(cursor.getColumnIndex(EventElectiveItemEntityTable.WAITING_COUNT_COLUMN));
        // True only when the stored integer is exactly 1. For example, 0, NULL and 2 all read as
        // false. The put resolver writes these flags through ContentValues, which stores a Boolean
        // as 1 or 0.
        boolean isUserInSeatsList = cursor.getInt(cursor.getColumnIndex(EventElectiveItemEntityTable.IS_USER_IN_SEATS_LIST_COLUMN)) == 1;
        boolean isUserInWaitingList = cursor.getInt(cursor.getColumnIndex(EventElectiveItemEntityTable.IS_USER_IN_WAITING_LIST_COLUMN)) == 1;
        boolean supportWaitingQueue = cursor.getInt(cursor.getColumnIndex(EventElectiveItemEntityTable.SUPPORT_WAITING_QUEUE_COLUMN)) == 1;

        // Arguments are positional. Neighbours of the same type, such as the two date-time longs
        // or the three trailing booleans, can be swapped and still compile while the values land
        // in the wrong fields.
        return new EventElectiveItemEntity(eventID, name, subTitle, startDateTime, endDateTime, location,
                eventIphoneMediumImageUrl, eventIpadDetailImageUrl, tracks,
                seatsLeftCount, waitingCount, isUserInSeatsList, isUserInWaitingList, supportWaitingQueue);
    }
}
