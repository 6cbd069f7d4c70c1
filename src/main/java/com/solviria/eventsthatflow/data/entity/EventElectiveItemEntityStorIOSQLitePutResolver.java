/*
 * Maps an EventElectiveItemEntity to the insert query, the update query and the column values that
 * StorIO's DefaultPutResolver needs to write it into event_elective_item_entities. The resolver
 * updates the row matched by the update query when one exists and otherwise inserts. Both paths
 * use the ContentValues built in mapToContentValues.
 */
package com.solviria.eventsthatflow.data.entity;

import android.content.ContentValues;

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery;

public class EventElectiveItemEntityStorIOSQLitePutResolver extends DefaultPutResolver<EventElectiveItemEntity> {
    @Override
    public InsertQuery mapToInsertQuery(EventElectiveItemEntity object) {
        // Only the table is given. The values, including the event id, come from
        // mapToContentValues, so an inserted row keeps the entity's own event id as its primary
        // key instead of one assigned by SQLite.
        return InsertQuery.builder()
                .table(EventElectiveItemEntityTable.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(EventElectiveItemEntity object) {
        // Matches on the event id primary key, so an update touches at most one row. The id is
        // bound as a ? argument rather than written into the SQL text.
        return UpdateQuery.builder()
                .table(EventElectiveItemEntityTable.NAME)
                .where(EventElectiveItemEntityTable.EVENT_I_D_COLUMN + " = ?")
                .whereArgs(object.getEventID())
                .build();
    }

    @Override
    public ContentValues mapToContentValues(EventElectiveItemEntity object) {
        // The capacity of 14 equals the number of puts below. It is only a sizing hint, so a
        // further column still works without changing it.
        ContentValues contentValues = new ContentValues(14);
        contentValues.put(EventElectiveItemEntityTable.EVENT_I_D_COLUMN, object.getEventID());
        contentValues.put(EventElectiveItemEntityTable.NAME_COLUMN, object.getName());
        contentValues.put(EventElectiveItemEntityTable.SUB_TITLE_COLUMN, object.getSubTitle());
        contentValues.put(EventElectiveItemEntityTable.START_DATE_TIME_COLUMN, object.getStartDateTime());
        contentValues.put(EventElectiveItemEntityTable.END_DATE_TIME_COLUMN, object.getEndDateTime());
        contentValues.put(EventElectiveItemEntityTable.LOCATION_COLUMN, object.getLocation());
        contentValues.put(EventElectiveItemEntityTable.EVENT_IPHONE_MEDIUM_IMAGE_URL_COLUMN, object.getEventIphoneMediumImageUrl());
        contentValues.put(EventElectiveItemEntityTable.EVENT_IPAD_DETAIL_IMAGE_URL_COLUMN, object.getEventIpadDetailImageUrl());
        contentValues.put(EventElectiveItemEntityTable.TRACKS_COLUMN, object.getTracks());
        contentValues.put(EventElectiveItemEntityTable.SEATS_LEFT_COUNT_COLUMN, object.getSeatsLeftCount());
        contentValues.put(EventElectiveItemEntityTable.WAITING_COUNT_COLUMN, object.getWaitingCount());
        // A Boolean in ContentValues is written to SQLite as 1 or 0, which is what the get
        // resolver's comparison with 1 expects.
        contentValues.put(EventElectiveItemEntityTable.IS_USER_IN_SEATS_LIST_COLUMN, object.isUserInSeatsList());
        contentValues.put(EventElectiveItemEntityTable.IS_USER_IN_WAITING_LIST_COLUMN, object.isUserInWaitingList());
        contentValues.put(EventElectiveItemEntityTable.SUPPORT_WAITING_QUEUE_COLUMN, object.getSupportWaitingQueue());

        return contentValues;
    }
}
